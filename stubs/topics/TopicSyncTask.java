/*
 * Only stores its six constructor arguments and syncs nothing, unlike Firebase's TopicsSubscriber.
 */
package topics;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for Firebase Messaging's TopicsSubscriber (not served): holds what it syncs with. */
public final class TopicSyncTask {
    public static int INIT_VALUE;

    public final FirebaseMessaging messaging;
    public final TopicRegistry registry;
    public final TopicOperationStore store;
    public final TopicListener listener;
    public final Context context;
    public final ScheduledExecutorService executor;

    public TopicSyncTask(FirebaseMessaging messaging, TopicRegistry registry, TopicOperationStore store,
            TopicListener listener, Context context, ScheduledExecutorService executor) {
        this.messaging = messaging;
        this.registry = registry;
        this.store = store;
        this.listener = listener;
        this.context = context;
        this.executor = executor;
    }
}
