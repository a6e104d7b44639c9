package app.db;

/**
 * Object that a {@link ScopedHandler} message in mode 0 is addressed to.
 */
public final class MessageTarget {
}
