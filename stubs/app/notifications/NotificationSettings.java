// Stand-in for a Play services Task inside Firebase Messaging (its topics-subscriber task, and the
// result task of a subscription): registrations queues the listeners waiting for it, refresh()
// runs them once the task is complete.
package app.notifications;

import java.util.ArrayDeque;

public final class NotificationSettings {
    public final Registrations registrations = new Registrations();
    private boolean complete;
    private Object result;

    /** A task not complete yet. */
    public NotificationSettings() {
    }

    /** A task complete with the given result. */
    public NotificationSettings(Object result) {
        this.complete = true;
        this.result = result;
    }

    boolean isComplete() {
        synchronized (this) {
            return complete;
        }
    }

    Object getResult() {
        synchronized (this) {
            return result;
        }
    }

    void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        refresh();
    }

    public void refresh() {
        if (!isComplete()) {
            return;
        }
        NotificationRegistration registration;
        while ((registration = registrations.poll()) != null) {
            registration.onComplete(this);
        }
    }

    public static final class Registrations {
        private final ArrayDeque<NotificationRegistration> queue = new ArrayDeque<>();

        public synchronized void register(NotificationRegistration registration) {
            queue.add(registration);
        }

        synchronized NotificationRegistration poll() {
            return queue.poll();
        }
    }
}
