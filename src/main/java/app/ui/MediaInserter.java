/*
 * Registers a freshly saved audio file with the system media store. It then either reloads the
 * file into the trimmer and triggers a media scan, or returns the file's path as the activity's
 * result and closes the activity. The saving progress indicator is hidden at the end, even when
 * the action is neither 0 nor 1.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

public final class MediaInserter implements Runnable {
   public final String title;
   // 0: register the saved file, 1: return it as the activity result
   public final int action;
   public final String path;
   public final int duration;
   public final RingtoneSaver source;

   public MediaInserter(RingtoneSaver source, String title, String path, int duration, int action) {
      this.source = source;
      this.title = title;
      this.path = path;
      this.duration = duration;
      this.action = action;
   }

   @Override
   public final void run() {
      int defaultFlag = AudioTrimmerActivity.DEFAULT_FLAG;

      String filePath = this.path;
      // File.length() returns 0 when the file does not exist, so the row is still built, with size
      // 0.
      long fileLength = new File(filePath).length();
      ContentValues values = new ContentValues();
      values.put("_data", filePath);
      values.put("title", this.title.toString());
      values.put("_size", fileLength);
      String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
      String mimeType = null;
      // With no extension the MIME type stays null, and it is stored as null.
      if (extension != null) {
         mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      }
      values.put("mime_type", mimeType);
      values.put("artist", this.source.activity.getApplicationInfo().name);
      values.put("duration", this.duration);
      values.put("is_music", true);
      Uri mediaUri = MediaStore.Audio.Media.getContentUriForPath(filePath);

      // A failed insert is ignored, and the chosen action still runs on the same path.
      try {
         Uri insertedUri = this.source.activity.getContentResolver().insert(mediaUri, values);
         Log.e("final URI >> ", String.valueOf(insertedUri) + " >> " + filePath);
      } catch (Exception e) {
      }

      switch (this.action) {
         case 0:
            this.source.activity.loadAudioFile(filePath, Boolean.TRUE);
            // The file is announced twice: once by broadcast and once by a scanner connection
            // whose callback is ScanCompletionListener.
            this.source.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filePath)));
            MediaScannerConnection.scanFile(this.source.activity, new String[]{filePath}, (String[])null, new ScanCompletionListener());
            break;
         case 1:
            Bundle b = new Bundle();
            b.putString("INTENT_AUDIO_FILE", filePath);
            Intent intent = this.source.activity.getIntent();
            intent.putExtras(b);
            // -1 is Activity.RESULT_OK, and the caller reads the path from the INTENT_AUDIO_FILE
            // extra.
            this.source.activity.setResult(-1, intent);
            this.source.activity.finish();
            break;
      }

      // 8 is View.GONE.
      this.source.activity.mSavingProgress.setVisibility(8);
   }
}
