package app.tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the running tasks by key; a finished task's key is released.
 */
public final class TaskTracker {
    public final Map<Object, Object> tasks = new HashMap<>();

    public final void release(Object key) {
        synchronized (this.tasks) {
            this.tasks.remove(key);
        }
    }
}
