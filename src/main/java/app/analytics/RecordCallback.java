package app.analytics;

import audio.AudioData;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

/**
 * Recording progress of the trimmer (kind 17): keeps the recorded seconds for the refresh loop and
 * goes on recording until the record button is tapped again.
 */
public final class RecordCallback implements AudioData {
    public final int kind;
    public final AudioTrimmerActivity activity;

    public RecordCallback(int kind, AudioTrimmerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean reportProgress(double progress) {
        this.activity.recordSeconds = progress;
        // recordingToggled is set before the thread starts, so the first report already sees it.
        return this.activity.recordingToggled;
    }
}
