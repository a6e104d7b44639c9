// Stand-in for Firebase Cloud Messaging com.google.firebase.messaging.FirebaseMessaging. h is its
// topics-subscriber task, complete from the start; a topic subscription through it completes at
// once and the topic is kept in topics. No message arrives here.
package com.google.firebase.messaging;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import app.core.MessagingExecutor;
import app.notifications.NotificationSettings;

public final class FirebaseMessaging {
    public static MessagingExecutor l = new MessagingExecutor();
    private static FirebaseMessaging instance;

    public final NotificationSettings h;
    public final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
        this.h = new NotificationSettings(this);
    }

    public static synchronized FirebaseMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** What the topics subscriber does for subscribeToTopic. */
    public void subscribe(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        Log.i("FirebaseMessaging", "Subscribed to topic: " + topic);
    }
}
