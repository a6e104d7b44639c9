package app.media.parse;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlaybackSessionManager;

import metrics.RecordEntry;

/**
 * Playback metrics listener: resolver finds the session of an event, and primary, secondary and
 * tertiary hold the pending video, audio and text format changes.
 */
public final class TargetRecord implements AnalyticsListener {
    public final PlaybackSessionManager resolver;
    public RecordEntry primary;
    public RecordEntry secondary;
    public RecordEntry tertiary;

    public TargetRecord(PlaybackSessionManager resolver) {
        this.resolver = resolver;
    }
}
