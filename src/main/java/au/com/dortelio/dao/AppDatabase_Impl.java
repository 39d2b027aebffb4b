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
import database.DatabaseConfig;
import database.OpenHelperCallback;
import database.TableObserver;
import migration.Migration;
import migration.MigrationSpec;
import schema.SchemaUtil;
import schema.TableSchema;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile AccountDao _accountDao;

    @Override
    public SqlOpenHelper createOpenHelper(final DatabaseConfig configuration) {
        final OpenHelperCallback _openCallback = new OpenHelperCallback(configuration, new OpenHelperCallback.Delegate(1) {
            @Override
            public void createAllTables(final SqlDatabase _db) {
                // IF NOT EXISTS lets this run against a file that already holds the table.
                _db.execute("CREATE TABLE IF NOT EXISTS `tblAccount` (`id` TEXT NOT NULL, `FirstName` TEXT NOT NULL, `SurName` TEXT NOT NULL, `Email` TEXT NOT NULL, `Password` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash is the same string as the first hash passed to the callback
                // below; change both together whenever the schema changes.
                _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b951e52474645d71008a04858bbff2c')");
            }

            @Override
            public void dropAllTables(final SqlDatabase _db) {
                _db.execute("DROP TABLE IF EXISTS `tblAccount`");
                // Callbacks are only null-checked here and in onCreate; only onOpen calls into
                // them.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SqlDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SqlDatabase _db) {
                // mDatabase is set before the invalidation tracker and the callbacks run, so both
                // see the opened database.
                mDatabase = _db;
                initInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SqlDatabase _db) {
            }

            @Override
            public void onPostMigrate(final SqlDatabase _db) {
                SchemaUtil.afterMigrate(_db);
            }

            @Override
            public OpenHelperCallback.ValidationResult onValidateSchema(final SqlDatabase _db) {
                // This expected schema must match the CREATE TABLE above column for column. Any
                // difference fails validation, and the message includes both the expected and the
                // found schema.
                final HashMap<String, TableSchema.Column> _columnsTblAccount = new HashMap<String, TableSchema.Column>(5);
                _columnsTblAccount.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
                _columnsTblAccount.put("FirstName", new TableSchema.Column("FirstName", "TEXT", true, 0, null, 1));
                _columnsTblAccount.put("SurName", new TableSchema.Column("SurName", "TEXT", true, 0, null, 1));
                _columnsTblAccount.put("Email", new TableSchema.Column("Email", "TEXT", true, 0, null, 1));
                _columnsTblAccount.put("Password", new TableSchema.Column("Password", "TEXT", true, 0, null, 1));
                final HashSet<TableSchema.ForeignKey> _foreignKeysTblAccount = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet<TableSchema.Index> _indicesTblAccount = new HashSet<TableSchema.Index>(0);
                final TableSchema _infoTblAccount = new TableSchema("tblAccount", _columnsTblAccount, _foreignKeysTblAccount, _indicesTblAccount);
                final TableSchema _existingTblAccount = TableSchema.read(_db, "tblAccount");
                if (!_infoTblAccount.equals(_existingTblAccount)) {
                    return new OpenHelperCallback.ValidationResult(false, "tblAccount(au.com.dortelio.entity.DbAccountEntity).\n"
                            + " Expected:\n" + _infoTblAccount + "\n"
                            + " Found:\n" + _existingTblAccount);
                }
                return new OpenHelperCallback.ValidationResult(true, null);
            }
        }, "4b951e52474645d71008a04858bbff2c", "45f206e7c43a8602a700c0baada3b8b4");
        final Context context = configuration.context;
        final String name = configuration.name;
        // The null context is rejected after the callback is built but before any helper is
        // created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SqlOpenHelper.Configuration _sqliteConfig = new SqlOpenHelper.Configuration(context, name, _openCallback, false);
        final SqlOpenHelper _helper = configuration.openHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TableObserver createInvalidationTracker() {
        // Only tblAccount is observed; there are no shadow tables or views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new TableObserver(this, _shadowTablesMap, _viewTables, "tblAccount");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are supplied, and no specs are required for them.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public AccountDao getAccountDao() {
        // Double-checked lazy creation: the volatile field lets the unlocked first read see a
        // fully built DAO, and the lock ensures only one instance is made.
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
