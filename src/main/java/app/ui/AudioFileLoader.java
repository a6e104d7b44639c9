/*
 * Runs on its own thread, storing the decoded file in activity.soundFileForPlayer and the player
 * built from it in activity.audioPlayer, so both activity fields are written off the main thread.
 * Every exit path dismisses activity.progressDialog. Only a successful load that finds
 * activity.isLoading set hands control back to the activity's handler through a DelayedAction.
 */
package app.ui;

import android.util.Log;

import app.tasks.DelayedAction;
import audio.AudioData;
import se.AudioFile;
import se.AudioPlayer;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

/**
 * Background thread that decodes activity.audioFile through AudioFile and, on success, wraps
 * the result in an AudioPlayer.
 */
public final class AudioFileLoader extends Thread {
    public final AudioTrimmerActivity activity;
    public final AudioData audioSource;
    public final Boolean loadAd;

    public AudioFileLoader(AudioTrimmerActivity audioTrimmerActivity, AudioData listener, Boolean bool) {
        this.activity = audioTrimmerActivity;
        this.audioSource = listener;
        this.loadAd = bool;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        AudioTrimmerActivity audioTrimmerActivity = this.activity;
        try {

            // The result goes into the activity field before the null check, so a failed decode
            // leaves soundFileForPlayer null.
            audioTrimmerActivity.soundFileForPlayer = AudioFile.create(audioTrimmerActivity.audioFile.getAbsolutePath(), this.audioSource);
            AudioFile AudioFactory = audioTrimmerActivity.soundFileForPlayer;
            if (AudioFactory == null) {
                audioTrimmerActivity.progressDialog.dismiss();
                String[] components = audioTrimmerActivity.audioFile.getName().toLowerCase().split("\\.");
                // A null result is reported by extension. "song" splits into one part and logs No
                // Extension, while "song.xyz" splits into two parts and logs Bad Extension.
                String str2 = components.length < 2 ? "No Extension" : "Bad Extension";
                Log.e(" >> ", str2);
                return;
            } else {
                audioTrimmerActivity.audioPlayer = new AudioPlayer(AudioFactory);
            }
        } catch (Exception e) {
            audioTrimmerActivity.progressDialog.dismiss();
            String errorMsg = "" + e;
            Log.e(" >> ", errorMsg);
            return;
        }
        audioTrimmerActivity.progressDialog.dismiss();
        // loadAd is passed unchanged to the DelayedAction. The action is queued with post rather
        // than run here, so it executes on the handler's looper thread.
        if (audioTrimmerActivity.isLoading) {
            DelayedAction action = new DelayedAction(this, this.loadAd, 7);
            audioTrimmerActivity.handler.post(action);
        }
    }
}
