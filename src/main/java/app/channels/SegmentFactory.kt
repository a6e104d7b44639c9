/*
 * Builds the segment after prev with the given id, sharing prev's channel.
 */
package app.channels

object SegmentFactory : Function2<Long, ChannelSegment, ChannelSegment> {

    override fun invoke(id: Long, prev: ChannelSegment): ChannelSegment {
        return ChannelSegment(id, prev, prev.channel!!, 0)
    }
}
