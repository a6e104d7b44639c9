package app.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AllVideosViewerActivity;

import app.tasks2.InsetsControllerCompat;
import playercontrols.ControlsView;
import viewcompat.InsetsCallback;
import windowcompat.InsetsControllerApi26;
import windowcompat.InsetsControllerApi30;
import windowcompat.InsetsControllerApi35;
import app.tasks2.InsetsControllerCompatLegacy;

/**
 * One listener class serves several player controls. actionId picks the behaviour, and any value
 * other than 0, 1 or 2 toggles the controller and system bars.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
   // Selects which click action this listener performs
   public final int actionId;
   public final AllVideosViewerActivity activity;

   public PlayerControlClickListener(AllVideosViewerActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      int orientation = 0;
      AllVideosViewerActivity activity = this.activity;
      switch (this.actionId) {
         case 0: {
            int defaultMode = AllVideosViewerActivity.DEFAULT_MODE;
            activity.getBackDispatcher().onBackPressed();
            return;
         }
         case 1: {
            int defaultMode = AllVideosViewerActivity.DEFAULT_MODE;
            ((FrameLayout) activity.getBinding().frameLayout).removeAllViews();
            ((LinearLayout) activity.getBinding().adContainer).setVisibility(8);
            return;
         }
         case 2: {
            int defaultMode = AllVideosViewerActivity.DEFAULT_MODE;
            // Configuration orientation 2 is landscape. The requested value 1 is portrait and 0 is
            // landscape, so each click flips the screen.
            if (activity.getResources().getConfiguration().orientation == 2) {
               activity.isLandscape = false;
               orientation = 1;
            } else {
               activity.isLandscape = true;
               ((FrameLayout) activity.getBinding().frameLayout).removeAllViews();
            }
            activity.setRequestedOrientation(orientation);
            return;
         }
         default:
            // isInitialized acts as a toggle. True means the controller and bars are currently
            // hidden, so this branch restores them and clears the flag.
            if (activity.isInitialized) {
               activity.isInitialized = false;
               ((PlayerView) activity.getBinding().videoView).setUseController(true);
               PlayerView playerView = (PlayerView) activity.getBinding().videoView;
               playerView.f(playerView.e());
               com.bumptech.glide.c_2.x(activity.getWindow(), true);
               Window window = activity.getWindow();
               InsetsCallback callback = new InsetsCallback((PlayerView) activity.getBinding().videoView);
               int sdkInt = Build.VERSION.SDK_INT;
               InsetsControllerCompat controller;
               // The insets controller is chosen by API level: 35+, 30+, 26+, then an older
               // fallback. window.getInsetsController() exists only from API 30, so it is only
               // called on those paths.
               if (sdkInt >= 35) {
                  InsetsControllerApi35 api35 = new InsetsControllerApi35(window.getInsetsController(), callback);
                  controller = api35;
                  api35.window = window;
               } else if (sdkInt >= 30) {
                  InsetsControllerApi30 api30 = new InsetsControllerApi30(window.getInsetsController(), callback);
                  controller = api30;
                  api30.window = window;
               } else {
                  controller = sdkInt >= 26 ? new InsetsControllerApi26(window, callback) : new InsetsControllerCompatLegacy(window, callback);
               }
               controller.show(7);
            } else {
               activity.isInitialized = true;
               ControlsView controls = ((PlayerView) activity.getBinding().videoView).S;
               // The field may be null, so hide is called only when it is present.
               if (controls != null) {
                  controls.hide();
               }

               ((PlayerView) activity.getBinding().videoView).setUseController(false);
               com.bumptech.glide.c_2.x(activity.getWindow(), false);
               Window window = activity.getWindow();
               InsetsCallback callback = new InsetsCallback((PlayerView) activity.getBinding().videoView);
               int sdkInt = Build.VERSION.SDK_INT;
               InsetsControllerCompat controller;
               if (sdkInt >= 35) {
                  InsetsControllerApi35 api35 = new InsetsControllerApi35(window.getInsetsController(), callback);
                  controller = api35;
                  api35.window = window;
               } else if (sdkInt >= 30) {
                  InsetsControllerApi30 api30 = new InsetsControllerApi30(window.getInsetsController(), callback);
                  controller = api30;
                  api30.window = window;
               } else if (sdkInt >= 26) {
                  controller = new InsetsControllerApi26(window, callback);
               } else {
                  controller = new InsetsControllerCompatLegacy(window, callback);
               }
               // Immersive behaviour is applied after hiding, on the same controller.
               controller.hideSystemBars();
               controller.applyImmersiveBehavior();
            }
            return;
      }
   }
}
