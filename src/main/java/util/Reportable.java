package util;

import task.TaskHandle;

/**
 * Reports the error code of a task.
 */
public interface Reportable {
    Object getErrorCode(TaskHandle handle);
}
