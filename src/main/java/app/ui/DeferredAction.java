/*
 * Runs one of three deferred updates on the trimmer activity, chosen by the action id given at
 * construction.
 */
package app.ui;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

public final class DeferredAction implements Runnable {
   public final AudioTrimmerActivity activity;
   public final int actionId;

   public DeferredAction(AudioTrimmerActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void run() {
      AudioTrimmerActivity activity = this.activity;
      int actionId = this.actionId;
      // Id 0 reveals the start marker and its position label at full opacity, id 1 reveals only
      // the end marker, and every other id redraws the display.
      if (actionId == 0) {
         activity.startMarkerVisible = true;
         activity.startMarker.setAlpha(1.0F);
         activity.startPositionView.setAlpha(1.0F);
      } else if (actionId == 1) {
         activity.endMarkerVisible = true;
         activity.endMarker.setAlpha(1.0F);
      } else {
         int defaultFlag = AudioTrimmerActivity.DEFAULT_FLAG;
         activity.updateDisplay();
      }

   }
}
