package app.results;

/**
 * Result of a task, handed to its consumer by {@link app.tasks.CallbackTask}.
 */
public final class TaskResult {
}
