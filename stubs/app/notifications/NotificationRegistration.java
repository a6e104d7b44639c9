// Stand-in for the Play services Tasks listener behind onSuccessTask(executor, continuation): once
// its task completes, it runs the continuation on the executor and completes the result task.
package app.notifications;

import app.core.NotificationChannelConfig;

public final class NotificationRegistration {
    private final MessagingChannel executor;
    private final NotificationChannelConfig continuation;
    private final NotificationSettings resultTask;

    public NotificationRegistration(MessagingChannel executor, NotificationChannelConfig continuation, NotificationSettings resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    void onComplete(final NotificationSettings task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                continuation.then(task.getResult());
                resultTask.setResult(null);
            }
        });
    }
}
