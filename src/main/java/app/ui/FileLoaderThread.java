/*
 * Loads an audio file off the main thread and attaches it, along with a player built on it, to the
 * trimmer activity. The worker sets soundFile, then audioPlayer, and only then posts a completion
 * runnable to the activity's handler.
 */
package app.ui;

import android.util.Log;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

import app.analytics.RecordCallback;
import audio.AudioData;
import se.AudioFile;
import se.AudioPlayer;
import handlers.PostedTask;
import runners.SwitchRunnable;

public final class FileLoaderThread extends Thread {
   public static final int DEFAULT_VALUE;
   public final AudioTrimmerActivity activity;
   public final AudioData source;

   static {
      DEFAULT_VALUE = 0;
   }

   public FileLoaderThread(AudioTrimmerActivity activity, RecordCallback callback) {
      super();
      this.activity = activity;
      this.source = callback;
   }

   @Override
   public final void run() {
      AudioTrimmerActivity activity = this.activity;
      try {
         activity.soundFile = AudioFile.create(this.source);
         AudioFile soundFile = activity.soundFile;
         // A null result means loading failed, so the activity is finished and a different task is
         // posted instead of the completion one.
         if (soundFile == null) {
            activity.finish();
            PostedTask task = new PostedTask(1);
            activity.handler.post(task);
            return;
         }

         activity.audioPlayer = new AudioPlayer(soundFile);
      } catch (Exception e) {
         activity.finish();
         Log.e("error >> ", e.toString());
         return;
      }

      // Posted only on success, after both soundFile and audioPlayer are assigned.
      SwitchRunnable onLoaded = new SwitchRunnable(5, this);
      activity.handler.post(onLoaded);
   }
}
