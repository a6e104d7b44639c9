/*
 * Defines four completion modes, and builds their entries list once at class load so that
 * getEntries returns the same instance on every call.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player;

import com.google.android.gms.internal.ads.dg1;
import kotlin.enums.EnumEntries;

public enum CompletionState {
    REPEAT_CURRENT,
    LOOP_ALL,
    SHUFFLE_ALL,
    ORDER;

    private static final EnumEntries ENTRIES = dg1.A(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
