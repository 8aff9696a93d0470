/*
 * Stores PaymentCard rows in payment_cards and exposes them as Flows. insert, insertAll, delete by
 * token and nuke each run in their own transaction. The two observe methods re-run their SELECT
 * whenever payment_cards changes and share readPaymentCard to turn the current cursor row into a
 * PaymentCard. The selected flag is stored as 1 or 0, and the WHERE clause in
 * observeSelectedPaymentCard depends on that encoding.
 */
package gr.garrorel.core.data.local.payment_cards;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.garrorel.core.domain.entities.PaymentCard;

import java.lang.Exception;
import java.lang.Override;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * This is a Data Access Object class to access the payment_cards table.
 */

public final class PaymentCardsDao_Impl implements PaymentCardsDao {
  private final RoomDatabase __db;

  /**
   * Binds all six PaymentCard fields for the insert statement. It is reused by insert and
   * insertAll.
   */
  private final EntityInsertionAdapter<PaymentCard> __insertionAdapterOfPaymentCard;

  /**
   * Binds only the token, and that token picks the row to delete.
   */
  private final EntityDeletionOrUpdateAdapter<PaymentCard> __deletionAdapterOfPaymentCard;

  /**
   * Holds the shared "delete all rows" statement. Each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public PaymentCardsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentCard = new EntityInsertionAdapter<PaymentCard>(__db) {
      @Override
      public String createQuery() {
        // A card with a stored token replaces the stored row.
        return "INSERT OR REPLACE INTO `payment_cards` (`token`,`digits`,`domain`,`type`,`timestamp`,`isSelected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentCard value) {
        // A null token or null digits value is stored as SQL NULL.
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
        if (value.getDigits() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDigits());
        }
        stmt.bindLong(3, value.getDomain());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getTimestamp());
        // true is stored as 1 and false as 0. observeSelectedPaymentCard matches isSelected = 1,
        // so true must keep encoding to 1.
        final int _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfPaymentCard = new EntityDeletionOrUpdateAdapter<PaymentCard>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key identifies the row to delete.
        return "DELETE FROM `payment_cards` WHERE `token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentCard value) {
        // Because "token = NULL" is never true in SQL, a card with a null token deletes no row.
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_cards";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PaymentCard paymentCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentCard.insert(paymentCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PaymentCard> paymentCardList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any insert throws, nothing from the list
    // is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentCard.insert(paymentCardList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaymentCard paymentCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this token, nothing is deleted and no error is raised. The deleted-row count
      // is discarded.
      __deletionAdapterOfPaymentCard.handle(paymentCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in payment_cards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public Flow<List<PaymentCard>> observeAll() {
    // Newest timestamp first. Rows with equal timestamps come back in no defined order.
    final String _sql = "SELECT * FROM payment_cards ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again each time the payment_cards table changes, and the new list is emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"payment_cards"}, new Callable<List<PaymentCard>>() {
      @Override
      public List<PaymentCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count, so an empty table emits an empty list.
          final List<PaymentCard> _result = new ArrayList<PaymentCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // readPaymentCard reads the row the cursor is on, and moveToNext advances it once per
            // row.
            _result.add(readPaymentCard(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is garbage collected, because the Flow may
        // still re-run it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<PaymentCard> observeSelectedPaymentCard() {
    final String _sql = "SELECT * FROM payment_cards WHERE isSelected = 1";
    // One query object is reused for every re-run of this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits null while no card is selected; with several selected rows only the first is read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"payment_cards"}, new Callable<PaymentCard>() {
      @Override
      public PaymentCard call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PaymentCard _result;
          // moveToFirst returns false on an empty result, and then null is emitted.
          if(_cursor.moveToFirst()) {
            _result = readPaymentCard(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the row at the cursor's current position without moving the cursor, so the caller must
   * position it first. It looks up all six column indexes on each call and throws if a column is
   * missing.
   */
  private static PaymentCard readPaymentCard(final Cursor _cursor) {
    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
    final int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "digits");
    final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final String _tmpToken;
    if (_cursor.isNull(_cursorIndexOfToken)) {
      _tmpToken = null;
    } else {
      _tmpToken = _cursor.getString(_cursorIndexOfToken);
    }
    final String _tmpDigits;
    if (_cursor.isNull(_cursorIndexOfDigits)) {
      _tmpDigits = null;
    } else {
      _tmpDigits = _cursor.getString(_cursorIndexOfDigits);
    }
    final int _tmpDomain;
    _tmpDomain = _cursor.getInt(_cursorIndexOfDomain);
    final int _tmpType;
    _tmpType = _cursor.getInt(_cursorIndexOfType);
    final long _tmpTimestamp;
    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    final boolean _tmpSelected;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfSelected);
    // Any nonzero stored value reads as selected. For example, 1 gives true and 0 gives false.
    _tmpSelected = _tmp != 0;
    // The argument order must match the PaymentCard constructor: token, digits, domain, type,
    // timestamp, selected.
    return new PaymentCard(_tmpToken,_tmpDigits,_tmpDomain,_tmpType,_tmpTimestamp,_tmpSelected);
  }

  /**
   * The list is empty because every column maps straight to a String, int, long or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
