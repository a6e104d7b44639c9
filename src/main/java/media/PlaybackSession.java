package media;

/**
 * A window of a timeline: the media item, its times, whether it is seekable, dynamic or live, its
 * positions and duration, and its periods. isEnded marks a placeholder window.
 */
public final class PlaybackSession implements Bundleable {
    public static final String KEY_META = "1";
    public static final String KEY_POSITION = "2";
    public static final String KEY_DURATION = "3";
    public static final String KEY_BUFFERED = "4";
    public static final String KEY_PLAYING = "5";
    public static final String KEY_ENDED = "6";
    public static final String KEY_EXTRA = "7";
    public static final String KEY_LIVE = "8";
    public static final String KEY_START = "9";
    public static final String KEY_END = "a";
    public static final String KEY_WIDTH = "b";
    public static final String KEY_HEIGHT = "c";
    public static final String KEY_BUFFERED_CHUNK = "d";

    public static final Object DEFAULT_ID = new Object();

    public Object uid;
    public PlaybackMetadata mediaItem;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public ExtraData liveConfiguration;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;
    public boolean isEnded;

    public final PlaybackSession setValues(Object uid, PlaybackMetadata mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, ExtraData liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isEnded = false;
        return this;
    }
}
