package q3;

import se.AudioPlayer;

/**
 * Writes an AudioPlayer's samples, from its playbackStart to the end, into its AudioTrack while
 * its playing flag stays set.
 */
public final class PlaybackThread extends Thread {
    public final AudioPlayer player;

    public PlaybackThread(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        AudioPlayer player = this.player;
        short[] buffer = player.buffer;
        int position = player.playbackStart * player.channels;
        int limit = player.numSamples * player.channels;
        while (position < limit && player.playing) {
            int count = Math.min(buffer.length, limit - position);
            for (int i = 0; i < count; i++) {
                buffer[i] = player.samples.get(position + i);
            }
            player.audioTrack.write(buffer, 0, count);
            position += count;
        }
    }
}
