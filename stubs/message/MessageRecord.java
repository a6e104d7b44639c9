// Stand-in for a Firebase Messaging delivery event (Firebase can't be had here).
package message;

public final class MessageRecord {
}
