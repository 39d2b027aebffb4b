/*
 * Splits the saved string into operations, dropping empty ones; the executor is ignored.
 */
package topics;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Stand-in for Firebase Messaging's SharedPreferencesQueue (not served): the saved topic operations. */
public final class TopicOperationQueue {
    public final ArrayDeque<String> operations = new ArrayDeque<>();

    public static TopicOperationQueue load(SharedPreferences preferences, String key, String divider, Executor executor) {
        TopicOperationQueue queue = new TopicOperationQueue();
        for (String operation : preferences.getString(key, "").split(divider, -1)) {
            if (!operation.isEmpty()) {
                queue.operations.add(operation);
            }
        }
        return queue;
    }
}
