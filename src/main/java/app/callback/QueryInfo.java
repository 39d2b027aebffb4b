/*
 * Carries a table name, a Room query callback and bind arguments together.
 */
package app.callback;

import androidx.room.RoomDatabase;

import java.util.List;

public final class QueryInfo implements x1.h_2 {
    public String tableName;
    public RoomDatabase.QueryCallback observer;
    public List<Object> bindArgs;
}
