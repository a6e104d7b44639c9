/*
 * Casts both arguments to MusicItem and compares their play counts with the order swapped.
 */
package sorting;

import java.util.Comparator;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/** Orders songs by play count, most played first (kind 16). */
public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Integer.compare avoids subtraction overflow; counts 5 and 12 return positive, placing 12
        // first, and equal counts give 0.
        return Integer.compare(((MusicItem) second).getPlayCount(), ((MusicItem) first).getPlayCount());
    }
}
