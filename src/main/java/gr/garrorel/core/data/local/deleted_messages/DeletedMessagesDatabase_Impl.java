/*
 * Opens the SQLite database behind DeletedMessagesDatabase and defines its one table,
 * deleted_messages_table, keyed by an integer messageId. createOpenHelper hands a RoomOpenHelper
 * delegate at schema version 1 that creates, drops and validates that table and forwards lifecycle
 * events to any registered callbacks. createInvalidationTracker watches the same table so that
 * observers are told about writes. messagesDao lazily builds one DeletedMessagesDao_Impl per
 * database instance and returns it on every later call.
 */
package gr.garrorel.core.data.local.deleted_messages;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao;
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DeletedMessagesDatabase: the ids of the messages the user deleted
 * (deleted_messages_table).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeletedMessagesDatabase_Impl extends DeletedMessagesDatabase {
  // The field is volatile so that a DAO created inside the lock in messagesDao is fully visible to
  // threads that read it on the lock-free fast path.
  private volatile DeletedMessagesDao _deletedMessagesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version, so changing the table needs a higher
    // version and a migration. The two strings after the delegate are the hashes RoomOpenHelper
    // compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a database that already has the table. messageId is a NOT
        // NULL primary key, so the DAO's INSERT OR REPLACE keeps one row per id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_messages_table` (`messageId` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the one passed to RoomOpenHelper, or a later open
        // reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '304f00e5cae2d41fdc24acc61b1ac2f6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped here, and callbacks are then told that a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `deleted_messages_table`");
        // mCallbacks is null when no callbacks were registered, so the check avoids iterating over
        // nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so both see the
        // opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected column is messageId: type INTEGER, not null, primary-key position 1, no
        // default value.
        final HashMap<String, TableInfo.Column> _columnsDeletedMessagesTable = new HashMap<String, TableInfo.Column>(1);
        _columnsDeletedMessagesTable.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedMessagesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeletedMessagesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeletedMessagesTable = new TableInfo("deleted_messages_table", _columnsDeletedMessagesTable, _foreignKeysDeletedMessagesTable, _indicesDeletedMessagesTable);
        final TableInfo _existingDeletedMessagesTable = TableInfo.read(_db, "deleted_messages_table");
        // Any difference in columns, foreign keys or indices fails validation. The message shows
        // the expected and the found table info side by side.
        if (! _infoDeletedMessagesTable.equals(_existingDeletedMessagesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "deleted_messages_table(gr.garrorel.core.data.local.deleted_messages.DeletedMessage).\n"
                  + " Expected:\n" + _infoDeletedMessagesTable + "\n"
                  + " Found:\n" + _existingDeletedMessagesTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "304f00e5cae2d41fdc24acc61b1ac2f6", "5116ab17c490b0774a51c0c407b6328f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no shadow tables or views, so only
    // deleted_messages_table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "deleted_messages_table");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, because the delete below blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `deleted_messages_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the commit. VACUUM follows only when no outer transaction
      // is open, since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The single DAO is listed, and it needs no converters.
    _typeConvertersMap.put(DeletedMessagesDao.class, DeletedMessagesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public DeletedMessagesDao messagesDao() {
    // Once the DAO exists, the lock is skipped. The second null check inside the lock stops two
    // racing threads from each building a DAO.
    if (_deletedMessagesDao != null) {
      return _deletedMessagesDao;
    } else {
      synchronized(this) {
        if(_deletedMessagesDao == null) {
          _deletedMessagesDao = new DeletedMessagesDao_Impl(this);
        }
        return _deletedMessagesDao;
      }
    }
  }
}
