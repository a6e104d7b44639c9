package app.channels;

import kotlin.coroutines.CoroutineContext;

/**
 * Segment of the cells of a {@link ChannelImpl}.
 */
public final class ChannelSegment extends app.coroutines.ChannelSegment {
    public static final int SEGMENT_SIZE = 32;

    public final ChannelImpl channel;

    public ChannelSegment(long id, ChannelSegment prev, ChannelImpl channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
    }

    @Override
    public final int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    /**
     * A cancelled cell counts as cleaned.
     */
    @Override
    public final void onCancellation(int index, CoroutineContext context) {
        incrementPointers();
    }
}
