/*
 * Handles clicks on the video viewer's controls, with one action per id: 0 goes back, 1 closes the
 * ad area, 2 flips the screen orientation, and any other id toggles between full-screen playback
 * with hidden system bars and normal playback with the controller shown. The full-screen toggle
 * keeps its state in the activity's isInitialized flag, so all listeners on that activity share
 * it.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AllVideosViewerActivity;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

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
         // Empties the ad frame and hides its container (8 is View.GONE).
         case 1: {
            int defaultMode = AllVideosViewerActivity.DEFAULT_MODE;
            ((FrameLayout) activity.getBinding().frameLayout).removeAllViews();
            ((LinearLayout) activity.getBinding().adContainer).setVisibility(8);
            return;
         }
         case 2: {
            int defaultMode = AllVideosViewerActivity.DEFAULT_MODE;
            // Configuration orientation 2 means landscape, so portrait (1) is requested. Otherwise
            // landscape (0) is requested, and the ad frame is emptied first.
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
            // isInitialized being true means full-screen mode is on, so this branch leaves it and
            // the else branch enters it.
            if (activity.isInitialized) {
               activity.isInitialized = false;
               ((PlayerView) activity.getBinding().videoView).setUseController(true);
               PlayerView playerView = (PlayerView) activity.getBinding().videoView;
               playerView.showController();
               WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
               Window window = activity.getWindow();
               // The compat controller picks its implementation by API level.
               WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, (PlayerView) activity.getBinding().videoView);
               // 7 combines the status bars, navigation bars and caption bar in
               // WindowInsetsCompat.Type.
               controller.show(7);
            } else {
               activity.isInitialized = true;
               // hideController does nothing when the view has no controller.
               ((PlayerView) activity.getBinding().videoView).hideController();

               ((PlayerView) activity.getBinding().videoView).setUseController(false);
               // Content is laid out behind the system bars, which reappear briefly when the user
               // swipes.
               WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
               Window window = activity.getWindow();
               WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, (PlayerView) activity.getBinding().videoView);
               controller.hide(7);
               controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            return;
      }
   }
}
