/* Stand-in for Firebase Messaging's topic subscription step: subscribes the instance to one topic. */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class TopicSubscription implements SuccessContinuation<FirebaseMessaging, Void> {
    final String topic;

    public TopicSubscription(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        messaging.subscribeToTopic(topic);
        return null;
    }
}
