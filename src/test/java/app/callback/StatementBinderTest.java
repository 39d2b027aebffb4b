/*
 * Checks that values bound through StatementBinder reach a compiled SQLite statement in the right
 * columns. It also checks that bindObject on a list target stores each value at its index minus
 * one.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatementBinderTest {
    @Test
    public void bindsThroughTheSqliteProgram() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t(a, b, c, d, e)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES(?, ?, ?, ?, ?)");
        StatementBinder binder = new StatementBinder(insert);
        binder.F(1, 7);
        binder.r(2, "x");
        binder.w(3, 1.5);
        binder.L(4, new byte[] {1});
        binder.Z(5);
        insert.executeInsert();
        binder.close();
        // The query joins all five columns into one string. hex prints the blob as 01, and e IS
        // NULL gives 1 when the fifth column is null.
        Cursor row = db.rawQuery("SELECT a || '|' || b || '|' || c || '|' || hex(d) || '|' || (e IS NULL) FROM t", null);
        row.moveToFirst();
        assertEquals("7|x|1.5|01|1", row.getString(0));
    }

    @Test
    public void recordsArgumentsAtIndexMinusOne() {
        StatementBinder binder = new StatementBinder(null);
        binder.target = new ArrayList<>();
        binder.bindObject(3, "x");
        // Index 3 lands at list position 2, and the two earlier slots are padded with null.
        assertEquals(Arrays.asList(null, null, "x"), binder.target);
    }
}
