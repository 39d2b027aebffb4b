package app.callback;

import java.util.List;

/**
 * Holds a table name, an observer and the arguments to bind.
 */
public final class QueryInfo implements x1.h_2 {
    public String tableName;
    public c0_2.d_2 observer;
    public List<Object> bindArgs;
}
