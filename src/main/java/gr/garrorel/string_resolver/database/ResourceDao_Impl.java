/*
 * Stores and looks up string key/value pairs in the Room `resources` table. The constructor builds
 * an insertion adapter bound to the given database. insertAll runs that adapter over a list inside
 * one transaction. getByKey runs a one-argument select and maps the first row back to a Resource.
 */
package gr.garrorel.string_resolver.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * This is a Data Access Object class to access the database
 */

public final class ResourceDao_Impl implements ResourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Resource> __insertionAdapterOfResource;

  public ResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResource = new EntityInsertionAdapter<Resource>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on the primary key replaces the stored row instead of failing.
        return "INSERT OR REPLACE INTO `resources` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resource value) {
        // Placeholder 1 is the key and 2 is the value, following the column order in the query; an
        // absent field is bound as SQL NULL.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Resource> resourceList) {
    __db.assertNotSuspendingTransaction();
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // every row of the list, so the batch is all-or-nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResource.insert(resourceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Resource getByKey(final String key) {
    final String _sql = "SELECT * FROM resources WHERE `key` = ?";
    // The pooled statement is returned by release in the finally block, so it goes back even when
    // reading the cursor fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `key` = NULL is never true in SQL, so the lookup then finds no
    // row and returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final Resource _result;
      // Only the first matching row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new Resource(_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means the entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
