/*
 * Dialog for making the MusicItem passed in the arguments a phone, alarm or notification sound.
 * onCreate reads the item, onCreateView binds the three option rows by hand and attaches a
 * RingtoneClickListener to each, and onViewCreated sizes the dialog window. setCustomRingtone does
 * the actual work: it turns a file path into a URI and stores it as the system default for the
 * given RingtoneManager type. It reports success with a toast and reports failure only to the log.
 * binding exists only between onCreateView and onDestroyView.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.internal.ads.dg1;

import java.io.File;

import ab.BundleArgs;
import androidx.fragment.app.DialogFragment;
import q.DialogInputHolder;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class SetRingtoneDialogFragment extends DialogFragment {

    /**
     * Holds the root and the three rows. It is non-null only while the view exists.
     */
    public DialogInputHolder binding;
    /**
     * Stays null if the arguments carry no item, so any reader must cope with null.
     */
    public MusicItem selectedItem;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 33 and above read the item through BundleArgs.C; older versions use getParcelable
        // with the "musicItem" key.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                MusicItem musicItem = (MusicItem) BundleArgs.C(bundle);
                if (musicItem != null) {
                    selectedItem = musicItem;
                }
            }
        } else {
            Bundle bundle2 = getArguments();
            if (bundle2 != null) {
                MusicItem musicItem2 = (MusicItem) bundle2.getParcelable("musicItem");
                if (musicItem2 != null) {
                    selectedItem = musicItem2;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dg1.q(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_set_ring_tone_dialog_list_dialog, container, false);
        // i10 always holds the id being looked up, so the exception below names the first row that
        // is missing.
        int i10 = R.id.alermRingtone;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.alermRingtone);
        if (linearLayout != null) {
            i10 = R.id.notificationRingtone;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.notificationRingtone);
            if (linearLayout2 != null) {
                // The inflated root is itself the LinearLayout, so it fills both the root slot and
                // a second slot of DialogInputHolder.
                LinearLayout linearLayout3 = (LinearLayout) inflate;
                i10 = R.id.phoneRingtone;
                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.phoneRingtone);
                if (linearLayout4 != null) {
                    binding = new DialogInputHolder(linearLayout3, linearLayout, linearLayout2, linearLayout3, linearLayout4);
                    // Index 0 goes to the phone row, 1 to the alarm row and 2 to the notification
                    // row; RingtoneClickListener tells them apart by that index.
                    linearLayout4.setOnClickListener(new RingtoneClickListener(this, 0));
                    DialogInputHolder dialogInputHolder = binding;
                    dg1.m(dialogInputHolder);
                    ((LinearLayout) dialogInputHolder.alarmRingtone).setOnClickListener(new RingtoneClickListener(this, 1));
                    DialogInputHolder dialogInputHolder2 = binding;
                    dg1.m(dialogInputHolder2);
                    ((LinearLayout) dialogInputHolder2.notificationRingtone).setOnClickListener(new RingtoneClickListener(this, 2));
                    DialogInputHolder dialogInputHolder3 = binding;
                    dg1.m(dialogInputHolder3);
                    LinearLayout root = (LinearLayout) dialogInputHolder3.root;
                    dg1.p(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        // Reached only when one of the three rows is absent from the layout, so a mismatched
        // layout fails at once with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment stops holding the inflated views. binding stays null until onCreateView
        // inflates again.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dg1.q(view, "view");

        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // The dialog takes 90% of the screen width.
        float width = (float) 90/100;
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Rect rect = new Rect(0,0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Worked example: with a 1080 px wide display, width2 is 972.0, so the window is 972 px
        // wide and as tall as its content.
        float width2 = ((float) rect.width()) * width;
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // Must run after the dialog window exists; when there is no dialog or window, the
            // default size stays.
            window2.setLayout((int) width2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * ringtoneType is expected to be a RingtoneManager type constant. Any other value sets none of
     * the IS_ flags but still goes on to set the default URI for that type.
     */
    public void setCustomRingtone(Context context, int ringtoneType, String filePath) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, filePath);

            String mimeType = null;
            // The extension is taken from the text of the path; if no MIME type matches it,
            // mimeType stays null and is stored as null.
            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Log.d("mimeType", "getMIMEType: " + mimeType);
            }

            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.SIZE, new File(filePath).length());

            if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
                values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
            } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
                values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
            } else if (RingtoneManager.TYPE_ALARM == ringtoneType) {
                values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
            }

            // From Android 10, the default is set with a content URI built from the MediaStore row
            // of the file rather than a file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For Android 10 and above
                Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(filePath);
                ContentResolver contentResolver = context.getContentResolver();
                // Looks for the media row whose DATA column equals filePath exactly. A file that
                // MediaStore has not indexed gives no row and ends in the else branch.
                Cursor cursor = contentResolver.query(contentUri, null, MediaStore.MediaColumns.DATA + " = ?", new String[]{filePath}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    cursor.close();

                    // The row id is appended to the collection URI, giving the item's content URI
                    // that the settings entry points to.
                    Uri ringtoneUri = ContentUris.withAppendedId(contentUri, id);
                    RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, ringtoneUri);
                    Toast.makeText(context, getString(R.string.ringtone_set_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Nothing is changed and the user gets no toast; only the log records the
                    // failure.
                    Log.e("CustomRingtone", "Failed to set custom ringtone.");
                }
            } else {
                // For Android 9 (Pie) and below
                File sourceFile = new File(filePath);
                values.put(MediaStore.MediaColumns.DATA, sourceFile.getAbsolutePath());
                // Older versions store a file URI that points straight at the path.
                Uri ringtoneUri = Uri.fromFile(sourceFile);
                RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, ringtoneUri);
                Toast.makeText(context, getString(R.string.ringtone_set_successfully), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CustomRingtone", "Error: " + e.getMessage());
        }
    }
}
