package se;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ShortBuffer;

import q3.PlaybackThread;

/**
 * Plays an AudioFile's samples through an AudioTrack. The trimmer starts playback itself: it sets
 * playing, plays the track and starts a PlaybackThread, which feeds the samples from playbackStart
 * on. onCompletionListener is told when the last sample has been played.
 */
public final class AudioPlayer {
    public final ShortBuffer samples;
    public final int sampleRate;
    public final int channels;
    public final int numSamples;
    public final AudioTrack audioTrack;
    public final short[] buffer;
    // Sample (per channel) from which the next playback starts.
    public int playbackStart;
    public volatile boolean playing;
    public PlaybackThread playbackThread;
    public OnCompletionListener onCompletionListener;

    public interface OnCompletionListener {
        void onCompletion();
    }

    public AudioPlayer(AudioFile audioFile) {
        samples = audioFile.samples;
        sampleRate = audioFile.sampleRate;
        channels = audioFile.channels;
        numSamples = audioFile.numSamples;
        playbackStart = 0;
        int channelMask = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        // At least one second of sound per write keeps the track from running dry.
        if (bufferSize < channels * sampleRate * 2) {
            bufferSize = channels * sampleRate * 2;
        }
        buffer = new short[bufferSize / 2];
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT,
                buffer.length * 2, AudioTrack.MODE_STREAM);
        // The marker is counted from the play() that follows each seek, so it sits at the last
        // sample after playbackStart.
        audioTrack.setNotificationMarkerPosition(numSamples - 1);
        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
                stop();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
            }
        });
    }

    public boolean isPlaying() {
        return audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Moves the playback start to msec. Playback that was running stops there and goes on from the
     * new place.
     */
    public void seekTo(int msec) {
        boolean wasPlaying = isPlaying();
        stop();
        playbackStart = (int) (msec * (sampleRate / 1000.0));
        if (playbackStart > numSamples) {
            playbackStart = numSamples;
        }
        audioTrack.setNotificationMarkerPosition(numSamples - 1 - playbackStart);
        if (wasPlaying) {
            playing = true;
            audioTrack.flush();
            audioTrack.play();
            playbackThread = new PlaybackThread(this);
            playbackThread.start();
        }
    }

    public void stop() {
        if (isPlaying() || audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            playing = false;
            audioTrack.pause();
            audioTrack.stop();
            if (playbackThread != null && playbackThread != Thread.currentThread()) {
                try {
                    playbackThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            playbackThread = null;
            audioTrack.flush();
        }
    }
}
