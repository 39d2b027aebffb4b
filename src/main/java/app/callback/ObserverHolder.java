/*
 * Holds one mutable Room query callback for other code to read.
 */
package app.callback;

import androidx.room.RoomDatabase;

public final class ObserverHolder implements x1.d_2 {
    public RoomDatabase.QueryCallback observer;
}
