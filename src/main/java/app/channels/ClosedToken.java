package app.channels;

/**
 * Marks a channel result of a closed channel, with the cause it was closed with.
 */
public final class ClosedToken {
    public final Throwable cause;

    public ClosedToken(Throwable cause) {
        this.cause = cause;
    }
}
