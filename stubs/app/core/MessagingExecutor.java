// Stand-in for the Firebase Messaging internal static (FirebaseMessaging.l) read before
// getInstance; it holds nothing here.
package app.core;

public final class MessagingExecutor {
}
