// Stand-in for the Firebase Messaging subscribeToTopic continuation carrying the topic: given the
// topics subscriber, it subscribes to the topic.
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;

public final class NotificationChannelConfig {
    private final String topic;

    public NotificationChannelConfig(String topic) {
        this.topic = topic;
    }

    public void then(Object topicsSubscriber) {
        ((FirebaseMessaging) topicsSubscriber).subscribe(topic);
    }
}
