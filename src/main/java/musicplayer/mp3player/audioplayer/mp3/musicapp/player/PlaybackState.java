/*
 * Defines three playback states, and builds their entries list once at class load so that
 * getEntries returns the same instance each time.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player;

import com.google.android.gms.internal.ads.dg1;
import kotlin.enums.EnumEntries;

public enum PlaybackState {
    PAUSED,
    RESUMED,
    ORDER_PAUSED;

    private static final EnumEntries ENTRIES = dg1.A(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
