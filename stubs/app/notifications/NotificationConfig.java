// Stand-in for the Play services TaskExecutors holder: DEFAULT is the main-thread executor.
package app.notifications;

public final class NotificationConfig {
    public static final MessagingChannel DEFAULT = new MessagingChannel();

    private NotificationConfig() {
    }
}
