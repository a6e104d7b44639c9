package callback;

/**
 * Takes events.
 */
public interface Acceptor {
    void accept(Object event);
}
