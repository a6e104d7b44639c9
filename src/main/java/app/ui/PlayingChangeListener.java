/*
 * Reacts to the video player's playing state. When playback starts, it clicks the play button.
 * When playback stops while the device is online, it shows a cached native ad in the viewer.
 * Nothing happens while the activity is marked paused.
 */
package app.ui;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdLoader;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AllVideosViewerActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import app.util.AppUtilsKt;
import com.google.android.exoplayer2.Player;

public final class PlayingChangeListener implements Player.Listener {
   public final AllVideosViewerActivity activity;

   public PlayingChangeListener(AllVideosViewerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      AllVideosViewerActivity activity = this.activity;
      if (!activity.isPaused) {
         Log.d("onIsPlayingChanged", "onIsPlayingChanged: " + isPlaying);
         activity.isPaused = false;
         // Triggers the play button's own click handler through a simulated click.
         if (isPlaying) {
            ((ImageView) activity.getBinding().playButton).performClick();
         } else if (AppUtilsKt.isNetworkAvailable(activity)) {
            // Show the cached native ad while the video is paused
            NativeAd ad = DashboardActivity.cachedNativeAd3;
            // If no ad is cached yet, nothing is shown; 0 is View.VISIBLE for the container.
            if (ad != null) {
               ((LinearLayout) activity.getBinding().adContainer).setVisibility(0);
               FrameLayout frameLayout = (FrameLayout) activity.getBinding().frameLayout;
               // The ad is rendered with the large native layout into the same frame that the
               // close action in PlayerControlClickListener empties.
               AdLoader.showNativeAd("pause video native", activity, R.layout.large_native_ad_layout, frameLayout, ad);
            }
         }
      }
   }
}
