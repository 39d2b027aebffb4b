// Stand-in: the shrunk name of androidx.sqlite.db.SupportSQLiteDatabase, as ObserverHolder implements it (no methods).
package x1;

public interface d_2 {
}
