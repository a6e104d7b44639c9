package app.channels;

/**
 * Result of a channel operation: the element, or a {@link ClosedToken} when the channel was
 * closed.
 */
public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
