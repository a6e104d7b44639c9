package app.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A buffered channel; onUndeliveredElement, when set, is told about each element that was sent but
 * never received.
 */
public class ChannelImpl<E> {
    public final Function1<E, Unit> onUndeliveredElement;

    public ChannelImpl(Function1<E, Unit> onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
    }
}
