/*
 * Reads and writes Card rows in the cards table of the given RoomDatabase. The inserts and nuke
 * each run in their own transaction, while fetchAll runs a single query on the calling thread.
 * observeAll returns a Flow that re-runs the same SELECT whenever the cards table is invalidated.
 * Both reads pass their cursor to readCards, which maps columns to Card constructor arguments by
 * column name. The insertion adapter and the delete statement are built once in the constructor
 * and reused for every call.
 */
package gr.garrorel.core.data.local.cards.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.garrorel.core.domain.entities.Card;

import java.lang.Exception;
import java.lang.Override;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * This is a Data Access Object class to access the cards table.
 */

public final class CardsDao_Impl implements CardsDao {
  /**
   * Every statement and transaction in this DAO goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Card's six fields to the placeholders of the insert statement. It is reused by both
   * insert and insertAll.
   */
  private final EntityInsertionAdapter<Card> __insertionAdapterOfCard;

  /**
   * Holds the shared "delete all rows" statement. Each acquire must be matched by a release so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public CardsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCard = new EntityInsertionAdapter<Card>(__db) {
      @Override
      public String createQuery() {
        // A card with a stored number replaces the stored row.
        return "INSERT OR REPLACE INTO `cards` (`profileId`,`number`,`points`,`pointUpdated`,`type`,`country`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Card value) {
        // Placeholder positions 1 to 6 follow the column order written in createQuery. Reordering
        // either side alone would put values into the wrong columns, and same-typed columns would
        // give no error.
        stmt.bindLong(1, value.getProfileId());
        // Nullable fields go through bindNull, so a missing number or country is stored as SQL
        // NULL.
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        stmt.bindLong(3, value.getPoints());
        stmt.bindLong(4, value.getPointUpdated());
        stmt.bindLong(5, value.getType());
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cards";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Card card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCard.insert(card);
      // The commit happens only if insert returns normally. If it throws, endTransaction in the
      // finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Card> cardList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any insert throws, nothing from the list
    // is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCard.insert(cardList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends. The
    // finally block returns it even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in cards. The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public List<Card> fetchAll() {
    final String _sql = "SELECT * FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, and fetchAll has no Flow behind it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readCards(_cursor);
    } finally {
      // readCards never closes the cursor, so it is closed here before the query object is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Card>> observeAll() {
    final String _sql = "SELECT * FROM cards";
    // One query object serves every re-run of this Flow. For that reason it is not released after
    // each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again each time the cards table changes, and the new list is emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cards"}, new Callable<List<Card>>() {
      @Override
      public List<Card> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readCards(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this Callable is garbage collected, because the Flow may
      // still re-run it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Column indexes are looked up once per cursor and throw if a column is missing. Rows are then
   * read from the cursor's current position, so a fresh cursor yields every row and an empty table
   * yields an empty list.
   */
  private static List<Card> readCards(final Cursor _cursor) {
    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
    final int _cursorIndexOfPointUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "pointUpdated");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
    final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Card _item;
      final long _tmpProfileId;
      _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
      final String _tmpNumber;
      // A SQL NULL in number or country becomes a null field instead of going through getString.
      if (_cursor.isNull(_cursorIndexOfNumber)) {
        _tmpNumber = null;
      } else {
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
      }
      final long _tmpPoints;
      _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
      final long _tmpPointUpdated;
      _tmpPointUpdated = _cursor.getLong(_cursorIndexOfPointUpdated);
      final long _tmpType;
      _tmpType = _cursor.getLong(_cursorIndexOfType);
      final String _tmpCountry;
      if (_cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
      }
      // The argument order must match the Card constructor: profileId, number, points,
      // pointUpdated, type, country.
      _item = new Card(_tmpProfileId,_tmpNumber,_tmpPoints,_tmpPointUpdated,_tmpType,_tmpCountry);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * The list is empty because every column maps straight to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
