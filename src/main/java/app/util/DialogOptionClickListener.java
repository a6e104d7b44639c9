/*
 * Handles clicks on the change-cover, ringtone and trim options of a song dialog, chosen by the id
 * given at construction. Id 0 is change cover, 1 is ringtone, and any other value is trim. Each
 * branch first logs a click event through AnalyticsHelper. Change cover and trim pass a string
 * command to the callback and dismiss the dialog. The ringtone branch runs an ActionLambda
 * straight away when the app can already write system settings. Otherwise it shows a permission
 * dialog whose allow button is wired to a WriteSettingsPermissionRequest.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.internal.ads.cg1;

import kotlin.jvm.functions.Function1;

import app.ui.ActionLambda;

import androidx.fragment.app.FragmentActivity;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** Click listener for the change-cover, ringtone and trim options of a dialog. */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final int id;
    public final Activity activity;
    public final Function1 callback;
    public final Dialog dialog;

    public DialogOptionClickListener(FragmentActivity adapterDelegate, Function1 function1, Dialog dialog, int i) {
        this.id = i;
        this.activity = adapterDelegate;
        this.callback = function1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Dialog dialog = this.dialog;
        Function1 function1 = this.callback;
        Activity activity = this.activity;
        switch (id) {
            case 0:
                AnalyticsHelper.getInstance(activity).logScreenView("changecover_click");
                function1.invoke("changeCover");
                dialog.dismiss();
                return;
            case 1:
                AnalyticsHelper.getInstance(activity).logScreenView("ringtone_click");
                // Wraps the callback and the option dialog. It is built before the check but only
                // invoked when the permission is already granted.
                ActionLambda actionLambda = new ActionLambda(function1, dialog, 12);
                // Settings.System.canWrite reports whether the app holds the write-system-settings
                // permission. Without it, the permission dialog below is shown instead of running
                // the action.
                if (!Settings.System.canWrite(activity)) {
                    WriteSettingsPermissionRequest writeSettingsPermissionRequest = new WriteSettingsPermissionRequest(activity);
                    try {
                        Dialog dialog2 = new Dialog(activity);
                        // Feature 1 is Window.FEATURE_NO_TITLE, so the permission dialog has no
                        // title bar.
                        dialog2.requestWindowFeature(1);
                        dialog2.setCancelable(true);
                        dialog2.setContentView(R.layout.ringtone_permission_dialog);
                        Window window = dialog2.getWindow();
                        if (window != null) {
                            // A transparent background (color 0) lets the layout's own shape show
                            // instead of the default dialog frame.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        ((TextView) dialog2.findViewById(R.id.allowBtn)).setOnClickListener(new DialogActionClickListener2(writeSettingsPermissionRequest, dialog2, 4));
                        ((TextView) dialog2.findViewById(R.id.cancelBtn)).setOnClickListener(new DismissDialogClickListener(dialog2, 6));
                        // The width is 90% of the screen, for example 972 px on a display 1080 px
                        // wide. The -2 below is WRAP_CONTENT, so the height follows the content.
                        int i2 = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9d);
                        Window window2 = dialog2.getWindow();
                        if (window2 != null) {
                            window2.setLayout(i2, -2);
                        }
                        dialog2.show();
                        return;
                    } catch (Exception e) {
                        // If building or showing the permission dialog throws, the exception goes
                        // to cg1.v and the method returns, leaving the option dialog open.
                        cg1.v("ringtonePermissionDialog: ", e, "ringtonePermissionDialog");
                        return;
                    }
                }
                // Reached only when the permission is already granted.
                actionLambda.invoke();
                return;
            default:
                AnalyticsHelper.getInstance(activity).logScreenView("trim_click");
                function1.invoke("trim");
                dialog.dismiss();
                return;
        }
    }
}
