package metrics;

import com.google.android.exoplayer2.Format;

/**
 * A format change waiting to be reported: the new format, why it was selected and the playback
 * session it belongs to.
 */
public final class RecordEntry {
    public final Format format;
    public final int selectionReason;
    public final String sessionId;

    public RecordEntry(Format format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}
