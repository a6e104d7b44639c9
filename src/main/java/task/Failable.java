package task;

/**
 * Told when a task fails.
 */
public interface Failable {
    void onFailure(Exception exception);
}
