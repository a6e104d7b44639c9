package callback;

/**
 * An event that runs its own handling.
 */
public interface EventCallback {
    void onEvent();
}
