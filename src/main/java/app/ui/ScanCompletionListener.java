/*
 * After the media scanner finishes with a saved ringtone path, it logs the path and posts true to
 * the shared isLooping state; postValue delivers the value to observers on the main thread.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

import app.util.PlaybackState2;
import app.logging.LogHelper;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      int defaultFlag = AudioTrimmerActivity.DEFAULT_FLAG;
      LogHelper.logWithTag("OnScanCompletedListener: ", path, "afterSavingRingtone");
      PlaybackState2.isLooping.postValue(Boolean.TRUE);
   }
}
