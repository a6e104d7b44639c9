package app.analytics;

import se.AudioPlayer;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

/**
 * Told by the trimmer's player when the last sample has been played (kind 19): stops playback and
 * puts the play button back.
 */
public final class PlaybackCallback implements AudioPlayer.OnCompletionListener {
    public final int kind;
    public final AudioTrimmerActivity activity;

    public PlaybackCallback(int kind, AudioTrimmerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCompletion() {
        this.activity.stopPlayback();
    }
}
