package task;

import com.google.android.gms.tasks.Task;

/**
 * Turns the result of one task into the next task.
 */
public interface Preparable {
    Task prepare(Object result);
}
