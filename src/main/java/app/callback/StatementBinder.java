/*
 * Routes typed bind calls and close either to an Android SQLiteProgram or, when kind is 0, into a
 * list of recorded values. kind is fixed at construction and every method switches on it, so
 * target must be a List for kind 0 and a SQLiteProgram for any other kind.
 */
package app.callback;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

public class StatementBinder implements x1.f_2 {
    /**
     * 0 selects list recording; any other value forwards each call to the SQLiteProgram.
     */
    public final int kind;
    public Object target;

    public StatementBinder(SQLiteProgram target) {
        // Kind 1 takes the default branch of every method, so each bind goes straight to the
        // program.
        kind = 1;
        this.target = target;
    }

    @Override
    public void F(int index, long value) {
        switch (kind) {
            case 0:
                bindObject(index, value);
                break;
            default:
                ((SQLiteProgram) target).bindLong(index, value);
                break;
        }
    }

    @Override
    public void L(int index, byte[] value) {
        switch (kind) {
            case 0:
                bindObject(index, value);
                break;
            default:
                ((SQLiteProgram) target).bindBlob(index, value);
                break;
        }
    }

    @Override
    public void Z(int index) {
        switch (kind) {
            case 0:
                bindObject(index, null);
                break;
            default:
                ((SQLiteProgram) target).bindNull(index);
                break;
        }
    }

    @Override
    public void close() {
        // In list mode there is nothing to release, so close does nothing.
        switch (kind) {
            case 0:
                break;
            default:
                ((SQLiteProgram) target).close();
                break;
        }
    }

    @Override
    public void r(int index, String value) {
        switch (kind) {
            case 0:
                bindObject(index, value);
                break;
            default:
                ((SQLiteProgram) target).bindString(index, value);
                break;
        }
    }

    @Override
    public void w(int index, double value) {
        switch (kind) {
            case 0:
                bindObject(index, value);
                break;
            default:
                ((SQLiteProgram) target).bindDouble(index, value);
                break;
        }
    }

    /**
     * Maps a one-based SQL parameter index to a zero-based slot, padding the list with nulls
     * first. Example: an empty list and index 3 give position 2; the loop adds nulls for sizes 0,
     * 1 and 2, leaving size 3, then set(2, value) replaces the last null.
     */
    public void bindObject(int index, Object value) {
        int position = index - 1;
        if (position >= ((List)target).size()) {
            for (int size = ((List)target).size(); size <= position; size++) {
                ((List)target).add(null);
            }
        }
        ((List)target).set(position, value);
    }
}
