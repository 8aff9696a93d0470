/*
 * Writes and reads the ids of deleted messages in deleted_messages_table. Both insert methods
 * share one insertion adapter and wrap the write in a transaction. fetchAll reads every row once
 * on the calling thread and turns each row into a DeletedMessage. Inserting an id that is already
 * stored replaces it, so each id keeps a single row.
 */
package gr.garrorel.core.data.local.deleted_messages.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.garrorel.core.data.local.deleted_messages.DeletedMessage;

import java.lang.Override;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a Data Access Object class to access the deleted_messages_table table.
 */

public final class DeletedMessagesDao_Impl implements DeletedMessagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeletedMessage> __insertionAdapterOfDeletedMessage;

  public DeletedMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeletedMessage = new EntityInsertionAdapter<DeletedMessage>(__db) {
      @Override
      public String createQuery() {
        // A stored message id is replaced by the new row instead of failing.
        return "INSERT OR REPLACE INTO `deleted_messages_table` (`messageId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeletedMessage value) {
        // messageId is the only column, bound to the statement's single placeholder.
        stmt.bindLong(1, value.getMessageId());
      }
    };
  }

  @Override
  public void insert(final DeletedMessage deletedMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfDeletedMessage.insert(deletedMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DeletedMessage> deletedMessagesList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any insert throws, nothing from the list
    // is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeletedMessage.insert(deletedMessagesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeletedMessage> fetchAll() {
    final String _sql = "SELECT * FROM deleted_messages_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      // The list is sized from the row count, so an empty table returns an empty list.
      final List<DeletedMessage> _result = new ArrayList<DeletedMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeletedMessage _item;
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item = new DeletedMessage(_tmpMessageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because messageId maps straight to a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
