/*
 * Turns a media load event into a RecordEntry stored on a MediaMetricsListener. Variant 0 takes
 * the track format and index from the load data and a key the listener's resolver derives from the
 * event's timeline and media period. It then writes the entry into the primary, secondary or
 * tertiary slot according to the load mode. Any other variant only casts the listener and checks
 * it is non-null.
 */
package app.media.parse;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.analytics.MediaMetricsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.util.ListenerSet;
import metrics.RecordEntry;

public final class FormatResultSetter implements ListenerSet.Event {
    public final int variant;
    public final EventTime binding;
    public final MediaLoadData config;

    public FormatResultSetter(EventTime binding, MediaLoadData config, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.config = config;
    }

    @Override
    public final void invoke(Object listener) {
        // Only variant 0 touches listener state; every other variant reaches the default branch,
        // which changes nothing.
        switch (this.variant) {
            case 0: {
                AnalyticsListener targetHolder = (AnalyticsListener) listener;
                MediaMetricsListener targetRecord = (MediaMetricsListener) targetHolder;
                targetRecord.getClass();
                EventTime sourceBinding = this.binding;
                // With no media period there is nothing to resolve against, so the event is
                // dropped and every slot keeps its previous entry.
                if (sourceBinding.mediaPeriodId == null) {
                    return;
                }
                MediaLoadData renderConfig = this.config;
                Format spec = renderConfig.trackFormat;
                // getClass calls throw NullPointerException on a missing format or period before
                // any entry is built.
                spec.getClass();
                MediaPeriodId track = sourceBinding.mediaPeriodId;
                track.getClass();
                Timeline trackKey = sourceBinding.timeline;
                String resolved = targetRecord.resolver.resolve(trackKey, track);
                int index = renderConfig.index;
                RecordEntry entry = new RecordEntry(spec, index, resolved);
                int mode = renderConfig.mode;
                // Modes 0 and 2 share the primary slot.
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            // A mode outside 0 to 3 returns without storing, so an unrecognised
                            // mode never clears a slot.
                            if (mode != 3) return;
                            targetRecord.tertiary = entry;
                            return;
                        }
                    } else {
                        targetRecord.secondary = entry;
                        return;
                    }
                }
                // Mode 2 passes the first two tests, fails mode != 2 and drops out of the nested
                // ifs to here. A newer entry replaces the older one.
                targetRecord.primary = entry;
                return;
            }
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }
}
