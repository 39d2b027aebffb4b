/*
 * Implements the Room database for a single account table at schema version 1. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates the table and Room's master table on first
 * creation. On open, the delegate checks that the table's actual shape matches the expected
 * columns. The open helper itself comes from the configured SQLite helper factory. The other
 * overrides tell Room which table to clear and which table the invalidation tracker watches, and
 * that there are no type converters and no auto-migrations; the account DAO is created lazily and
 * kept for the database's lifetime.
 */
package au.com.dortelio.dao;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import accounts.AccountDao;
import accounts.AccountDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so that the unsynchronized read in getAccountDao sees a fully constructed DAO
     * published by another thread.
     */
    public volatile AccountDao _accountDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 is the schema version; the first hash string is the identity hash also written
        // into room_master_table and the second is Room's legacy hash, and both are checked
        // against the hash stored in the database when it opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps creation repeatable; all five columns are TEXT NOT NULL and
                // id alone is the primary key, so inserting a duplicate id conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tblAccount` (`id` TEXT NOT NULL, `FirstName` TEXT NOT NULL, `SurName` TEXT NOT NULL, `Email` TEXT NOT NULL, `Password` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row, overwriting any earlier
                // hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b951e52474645d71008a04858bbff2c')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tblAccount`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialized before the registered
                // callbacks run, so each callback receives a database whose change tracking is
                // already set up.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
                // Removes Room's full-text-search sync triggers after a migration; this schema
                // defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Each Column gives name, type, not-null flag, primary-key position (1 for id, 0
                // for the rest), default value and creation source; the expected table below has
                // no foreign keys and no indices.
                final HashMap<String, TableInfo.Column> _columnsTblAccount = new HashMap<String, TableInfo.Column>(5);
                _columnsTblAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTblAccount.put("FirstName", new TableInfo.Column("FirstName", "TEXT", true, 0, null, 1));
                _columnsTblAccount.put("SurName", new TableInfo.Column("SurName", "TEXT", true, 0, null, 1));
                _columnsTblAccount.put("Email", new TableInfo.Column("Email", "TEXT", true, 0, null, 1));
                _columnsTblAccount.put("Password", new TableInfo.Column("Password", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTblAccount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTblAccount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTblAccount = new TableInfo("tblAccount", _columnsTblAccount, _foreignKeysTblAccount, _indicesTblAccount);
                final TableInfo _existingTblAccount = TableInfo.read(_db, "tblAccount");
                // Any difference from what TableInfo.read finds, such as a missing column or a
                // nullable one, yields a failed result whose message shows both descriptions.
                if (!_infoTblAccount.equals(_existingTblAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "tblAccount(au.com.dortelio.entity.DbAccountEntity).\n"
                            + " Expected:\n" + _infoTblAccount + "\n"
                            + " Found:\n" + _existingTblAccount);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4b951e52474645d71008a04858bbff2c", "45f206e7c43a8602a700c0baada3b8b4");
        final Context context = configuration.context;
        final String name = configuration.name;
        // A null context is rejected here, before the SQLite helper is created; a null name is
        // passed through unchanged.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction in finally rolls it back.
            beginTransaction();
            _db.execSQL("DELETE FROM `tblAccount`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // AccountDao needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only tblAccount is tracked; the empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tblAccount");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so this list and the spec set below are both empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public AccountDao getAccountDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each building one.
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    _accountDao = new AccountDao_Impl(this);
                }
                return _accountDao;
            }
        }
    }
}
