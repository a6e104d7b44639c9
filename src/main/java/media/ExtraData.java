package media;

/**
 * Live playback configuration: the target, minimum and maximum live offsets and playback speeds.
 */
public final class ExtraData implements Bundleable {
    public static final String KEY_TARGET_OFFSET_MS = "0";
    public static final String KEY_MIN_OFFSET_MS = "1";
    public static final String KEY_MAX_OFFSET_MS = "2";
    public static final String KEY_MIN_PLAYBACK_SPEED = "3";
    public static final String KEY_MAX_PLAYBACK_SPEED = "4";

    public static final BundleableCreator CREATOR = bundle -> new ExtraData(
            bundle.getLong(KEY_TARGET_OFFSET_MS, -9223372036854775807L),
            bundle.getLong(KEY_MIN_OFFSET_MS, -9223372036854775807L),
            bundle.getLong(KEY_MAX_OFFSET_MS, -9223372036854775807L),
            bundle.getFloat(KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f),
            bundle.getFloat(KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public ExtraData(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
