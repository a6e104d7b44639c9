package task;

/**
 * Told when a task is complete.
 */
public interface Completable {
    void onComplete();
}
