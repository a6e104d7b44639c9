package media;

import playback.PlaybackError;

/**
 * A period of a timeline: its ids, window index, duration, position in the window, ad state and
 * whether it is a placeholder.
 */
public final class PlaybackParams implements Bundleable {
    public static final String KEY_STATE = "0";
    public static final String KEY_POSITION = "1";
    public static final String KEY_BUFFERED = "2";
    public static final String KEY_ACTIVE = "3";
    public static final String KEY_ERROR = "4";

    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public PlaybackError adPlaybackState;
    public boolean isPlaceholder;

    public final PlaybackParams setValues(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, PlaybackError adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
