package cc;

import audio.AudioData;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

/**
 * Decoding progress of the trimmer's file (kind 5): moves the loading dialog's bar at most every
 * 100 ms and keeps decoding while the activity is loading.
 */
public final class LoadCallback implements AudioData {
    public final int kind;
    public final AudioTrimmerActivity activity;

    public LoadCallback(int kind, AudioTrimmerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean reportProgress(double progress) {
        AudioTrimmerActivity activity = this.activity;
        long now = System.nanoTime() / 1000000;
        if (now - activity.loadStartTime > 100) {
            activity.progressDialog.setProgress((int) (activity.progressDialog.getMax() * progress));
            activity.loadStartTime = now;
        }
        return activity.isLoading;
    }
}
