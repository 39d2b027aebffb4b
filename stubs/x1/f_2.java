// Stand-in: the shrunk name of androidx.sqlite.db.SupportSQLiteProgram (bind and close under shrunk
// names; StatementBinder has no clearBindings).
package x1;

import java.io.Closeable;

public interface f_2 extends Closeable {
    void F(int index, long value);

    void L(int index, byte[] value);

    void Z(int index);

    void r(int index, String value);

    void w(int index, double value);

    @Override
    void close();
}
