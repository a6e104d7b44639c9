/*
 * Handles two actions of a song's options dialog. The constructor used to build the listener picks
 * the action. The (activity, item, dialog) constructor sets id 0, which shows a song-info dialog.
 * The (dialog, item, activity) constructor sets id 1, which shares the song file. Both paths
 * dismiss the options dialog. The info dialog is filled from the MusicItem's fields through the
 * views of a SongInfoOrVideoFoldersBinding, and Glide loads the album art.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.SongInfoOrVideoFoldersBinding;
import com.google.android.material.imageview.ShapeableImageView;

import app.files.FileNameUtils;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/** Click listener for a song's options dialog: shows the song info dialog, or dismisses and shares the file. */
public final class MusicItemActionClickListener implements View.OnClickListener {
    public final int id;
    public final Dialog dialog;
    public final MusicItem item;
    public final Activity context;

    /**
     * This argument order gives id 1, the share action.
     */
    public MusicItemActionClickListener(Dialog dialog, MusicItem musicItem, FragmentActivity adapterDelegate) {
        this.id = 1;
        this.dialog = dialog;
        this.item = musicItem;
        this.context = adapterDelegate;
    }

    /**
     * This argument order gives id 0, the song-info action.
     */
    public MusicItemActionClickListener(FragmentActivity adapterDelegate, MusicItem musicItem, Dialog dialog) {
        this.id = 0;
        this.context = adapterDelegate;
        this.item = musicItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Context context = this.context;
        MusicItem musicItem = this.item;
        Dialog dialog = this.dialog;
        switch (id) {
            case 0:
                // Any exception while building the info dialog is logged and swallowed, and the
                // options dialog is still dismissed below.
                try {
                    Dialog dialog2 = new Dialog(context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, so the info dialog has no title bar.
                    dialog2.requestWindowFeature(1);
                    dialog2.setCancelable(true);
                    SongInfoOrVideoFoldersBinding binding = SongInfoOrVideoFoldersBinding.inflateSongInfoDialog(LayoutInflater.from(context));
                    LinearLayout linearLayout;
                    switch (binding.layoutId) {
                        case 2:
                            linearLayout = (LinearLayout) binding.b;
                            break;
                        default:
                            linearLayout = (LinearLayout) binding.b;
                            break;
                    }
                    dialog2.setContentView(linearLayout);
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // The modification date is shown as a short month name and a four-digit year
                    // joined by a dash.
                    String formatDate = AppUtilsKt.formatDate("MMM-yyyy", musicItem.getDateModified());
                    ((TextView) binding.l).setText(musicItem.getTitle());
                    ((TextView) binding.c).setText(musicItem.getAlbumName());
                    ((TextView) binding.d).setText(musicItem.getArtistName());
                    ((TextView) binding.f).setText(AppUtilsKt.formatDuration(musicItem.getDuration()));
                    ((TextView) binding.j).setText(AppUtilsKt.formatFileSize(musicItem.getSize()));
                    // A null path makes new File throw. The outer catch logs that, and no info
                    // dialog appears.
                    File file = new File(musicItem.getPath());
                    ((TextView) binding.g).setText(FileNameUtils.getNameWithoutExtension(file));
                    ((TextView) binding.i).setText(musicItem.getPath());
                    // Setting the date text has its own catch, so a failure there still lets the
                    // rest of the dialog be filled and shown.
                    try {
                        ((TextView) binding.e).setText(formatDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Glide loads the album art URI into the image view without blocking this
                    // method.
                    com.bumptech.glide.Glide.with(context).load(musicItem.getAlbumArtUri()).into((ShapeableImageView) binding.k);
                    // The dialog width is 90% of the screen, for example 972 px of 1080 px. The
                    // height wraps the content.
                    int i2 = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9d);
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        window2.setLayout(i2, -2);
                    }
                    dialog2.show();
                } catch (Exception e2) {
                    Log.e("musicInfoDialog", "musicInfoDialog: " + e2);
                }
                // Runs after show, or after a failure was logged, so the options dialog closes in
                // both cases.
                dialog.dismiss();
                return;
            default:
                // The dialog is dismissed first. The share then runs only when there is a path, so
                // a null path just closes the dialog.
                dialog.dismiss();
                String path = musicItem.getPath();
                if (path != null) {
                    AppUtilsKt.shareFile(context, path, "audio");
                }
                return;
        }
    }
}
