/*
 * Mirrors the player controller's visibility onto the activity's controls container. Visibility 0
 * (View.VISIBLE) shows the container, and any other value, such as invisible or gone, hides it
 * with View.GONE.
 */
package app.ui;

import android.widget.RelativeLayout;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AllVideosViewerActivity;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class VisibilityListener implements PlayerControlView.VisibilityListener {
   public final AllVideosViewerActivity activity;

   public VisibilityListener(AllVideosViewerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onVisibilityChange(int it) {
      int defaultMode = AllVideosViewerActivity.DEFAULT_MODE;
      if (it == 0) {
         ((RelativeLayout)this.activity.getBinding().controlsContainer).setVisibility(0);
      } else {
         ((RelativeLayout)this.activity.getBinding().controlsContainer).setVisibility(8);
      }

   }
}
