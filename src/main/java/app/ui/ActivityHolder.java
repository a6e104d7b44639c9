/*
 * Holds one dashboard activity reference, set once at construction and never reassigned.
 */
package app.ui;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

public final class ActivityHolder {
   public final DashboardActivity activity;

   public ActivityHolder(DashboardActivity activity) {
      this.activity = activity;
   }
}
