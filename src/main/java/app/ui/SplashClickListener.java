/*
 * Handles two splash buttons chosen by $method. Mode 0 logs a start-button screen view and shows a
 * full-screen loading dialog; two seconds later it hands that dialog, with a SplashNavigator, to
 * SplashDialogTask. Any other mode opens the privacy policy page in a viewer app.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;


import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.SplashActivity;

import app.util.AnalyticsHelper;

public final class SplashClickListener implements View.OnClickListener {
    public final int $method;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int i) {
        this.$method = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        switch (this.$method) {
            case 0:
                int i = SplashActivity.INITIAL_FLAG;
                AnalyticsHelper.getInstance(activity).logScreenView("Fo_Start_btn");
                // SplashNavigator mode 1 calls navigateAfterSplash with the activity's
                // targetActivity when it is invoked.
                SplashNavigator startMethod = new SplashNavigator(activity, 1);
                dg1.q(activity, "<this>");
                try {
                    Dialog dialog = new Dialog(activity);
                    // Feature 1 removes the title bar. The dialog cannot be cancelled with back or
                    // an outside tap, so it stays until other code dismisses it.
                    dialog.requestWindowFeature(1);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.ad_loading_layout);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent background plus a layout of -1 by -1 (MATCH_PARENT) lets
                        // the loading layout fill the screen without a visible dialog frame.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    Window layoutWindow = dialog.getWindow();
                    if (layoutWindow != null) {
                        layoutWindow.setLayout(-1, -1);
                    }
                    dialog.show();

                    // After 2000 ms, the dialog and a SplashNavigator are handed to
                    // SplashDialogTask on the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    SplashDialogTask task = new SplashDialogTask(activity, startMethod, dialog);
                    handler.postDelayed(task, 2000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                int j = SplashActivity.INITIAL_FLAG;
                dg1.q(activity, "<this>");
                try {
                    Uri uri = Uri.parse("https://policy.example/privacy-policy");
                    // Failures such as having no app to handle the view intent are swallowed, so
                    // the user stays on the splash screen.
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
