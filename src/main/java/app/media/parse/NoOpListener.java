/*
 * Listener-set event whose every variant casts the listener to AnalyticsListener and calls
 * getClass, then returns without calling any listener method.
 */
package app.media.parse;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class NoOpListener implements ListenerSet.Event {
    public final int variant;

    public NoOpListener(EventTime binding, Format spec, DecoderReuseEvaluation eventDetails, int variant) {
        this.variant = variant;
    }

    @Override
    public final void invoke(Object listener) {
        // Both branches behave alike. A non-AnalyticsListener throws ClassCastException and a null
        // listener throws NullPointerException.
        switch (this.variant) {
            case 0: {
                AnalyticsListener targetHolder = (AnalyticsListener) listener;
                targetHolder.getClass();
                return;
            }
            default: {
                AnalyticsListener targetHolder2 = (AnalyticsListener) listener;
                targetHolder2.getClass();
                return;
            }
        }
    }
}
