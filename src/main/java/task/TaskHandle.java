package task;

/**
 * Handle of a running task.
 */
public final class TaskHandle {
}
