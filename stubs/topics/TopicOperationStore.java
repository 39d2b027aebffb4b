/*
 * Only holds its arguments; the queue stays null until assigned.
 */
package topics;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for Firebase Messaging's TopicsStore (not served). */
public final class TopicOperationStore {
    public static WeakReference<TopicOperationStore> cache;

    public final SharedPreferences preferences;
    public final ScheduledExecutorService executor;
    public TopicOperationQueue queue;

    public TopicOperationStore(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.preferences = preferences;
        this.executor = executor;
    }
}
