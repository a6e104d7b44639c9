/*
 * Runnable that, when run, passes its stored TaskResult to its Consumer; both branches do the
 * same, so mode does not change the outcome.
 */
package app.tasks;

import androidx.core.util.Consumer;

import app.results.TaskResult;

public final class CallbackTask implements Runnable {

	public final int mode;
	public final TaskResult result;
	public final Consumer task;

	public CallbackTask(Consumer task, TaskResult result, int mode) {
		this.mode = mode;
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		TaskResult result = this.result;
		Consumer task = this.task;
		switch (mode) {
			case 0:
				task.accept(result);
				return;
			default:
				task.accept(result);
				return;
		}
	}
}
