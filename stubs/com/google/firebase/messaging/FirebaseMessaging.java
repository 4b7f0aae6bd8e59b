/*
 * Stand-in for Firebase Messaging: one instance per app, reached through a finished Task, that
 * only records the topics it is subscribed to (no server is contacted).
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    public static Store store;
    public static final Set<String> topics = new LinkedHashSet<>();
    private static FirebaseMessaging instance;

    public final Task<FirebaseMessaging> topicsSubscriberTask = new Task<>(this);

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
