package playback;

import media.Bundleable;
import media.BundleableCreator;

/**
 * Ad playback state of a period: where to resume an ad and the content duration; NONE when there
 * are no ads.
 */
public final class PlaybackError implements Bundleable {
    public static final String KEY_AD_RESUME_POSITION_US = "0";
    public static final String KEY_CONTENT_DURATION_US = "1";

    public static final PlaybackError NONE = new PlaybackError(0L, -9223372036854775807L);

    public static final BundleableCreator CREATOR = bundle -> new PlaybackError(
            bundle.getLong(KEY_AD_RESUME_POSITION_US, 0L),
            bundle.getLong(KEY_CONTENT_DURATION_US, -9223372036854775807L));

    public final long adResumePositionUs;
    public final long contentDurationUs;

    public PlaybackError(long adResumePositionUs, long contentDurationUs) {
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
    }
}
