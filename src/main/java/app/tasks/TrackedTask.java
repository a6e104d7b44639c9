package app.tasks;

/**
 * A task registered in a {@link TaskTracker} under its key.
 */
public final class TrackedTask {
    public final Object key;

    public TrackedTask(Object key) {
        this.key = key;
    }
}
