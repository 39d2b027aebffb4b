// Stand-in: the shrunk name of androidx.sqlite.db.SupportSQLiteStatement, as QueryInfo implements it (no methods).
package x1;

public interface h_2 {
}
