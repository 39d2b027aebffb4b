/*
 * Implements AccountDao on a RoomDatabase. An insert goes through one insertion adapter, built in
 * the constructor, that writes the five account columns with INSERT OR REPLACE inside a
 * transaction. A read runs the select query and maps each cursor row to a DbAccountEntity. Neither
 * method may run while a suspending transaction is open on the database.
 */
package accounts;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import au.com.dortelio.entity.DbAccountEntity;

public final class AccountDao_Impl implements AccountDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DbAccountEntity> __insertionAdapterOfDbAccountEntity;

    public AccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // bind has to fill placeholders 1 to 5 in the same order as the column list in
        // createQuery, or values land in the wrong columns.
        this.__insertionAdapterOfDbAccountEntity = new EntityInsertionAdapter<DbAccountEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `tblAccount` (`id`,`FirstName`,`SurName`,`Email`,`Password`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DbAccountEntity value) {
                stmt.bindString(1, value.id);
                stmt.bindString(2, value.firstName);
                stmt.bindString(3, value.surName);
                stmt.bindString(4, value.email);
                stmt.bindString(5, value.password);
            }
        };
    }

    @Override
    public void insert(DbAccountEntity account) {
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only when the insert does not throw, so
        // endTransaction in the finally block commits a successful insert and rolls back a failed
        // one.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbAccountEntity.insert(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DbAccountEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tblAccount", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sizing the list from getCount avoids regrowth; a table with no rows gives an empty
            // list, not null.
            final List<DbAccountEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each column is looked up by name on every row, and getColumnIndexOrThrow throws
                // if the result lacks any of the five.
                _result.add(new DbAccountEntity(_cursor.getString(_cursor.getColumnIndexOrThrow("id")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("FirstName")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("SurName")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("Email")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("Password"))));
            }
            return _result;
        } finally {
            // The cursor is closed and the acquired query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
