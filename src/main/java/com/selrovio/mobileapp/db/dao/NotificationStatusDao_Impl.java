/*
 * Runs the NotificationStatusDao queries on a RoomDatabase. There are two tables, each with two
 * integer columns: notification_read_status (userId, pushNotificationId) and
 * notification_delete_status (userId, pushNotificationDeleteId). Saves go through insertion
 * adapters inside a transaction, so a list of read statuses is stored in full or not at all. The
 * per-user clears reuse shared DELETE statements: the user id is bound on each call and the
 * statement is released afterward. Reads are blocking calls that build a new list of entities from
 * the cursor on every call.
 */
package com.selrovio.mobileapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrovio.mobileapp.data.notifications.NotificationsDeleteStatus;
import com.selrovio.mobileapp.data.notifications.NotificationsReadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of NotificationStatusDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationStatusDao_Impl implements NotificationStatusDao {
  private final RoomDatabase __db;

  // Maps NotificationsReadStatus to its row. INSERT OR REPLACE means a record that clashes with an
  // existing key overwrites it instead of aborting the save.
  private final EntityInsertionAdapter<NotificationsReadStatus> __insertionAdapterOfNotificationsReadStatus;

  // Maps NotificationsDeleteStatus to its row, with the same replace-on-conflict rule.
  private final EntityInsertionAdapter<NotificationsDeleteStatus> __insertionAdapterOfNotificationsDeleteStatus;

  private final SharedSQLiteStatement __preparedStmtOfClearReadNotificationTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDeleteNotificationTable;

  public NotificationStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationsReadStatus = new EntityInsertionAdapter<NotificationsReadStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification_read_status` (`userId`,`pushNotificationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationsReadStatus value) {
        // Both values are ints, so both placeholders are always bound and neither can be NULL.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getPushNotificationId());
      }
    };
    this.__insertionAdapterOfNotificationsDeleteStatus = new EntityInsertionAdapter<NotificationsDeleteStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification_delete_status` (`userId`,`pushNotificationDeleteId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationsDeleteStatus value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getPushNotificationDeleteId());
      }
    };
    // Each clear has its own shared statement with a userId placeholder. The value is bound on
    // each call, not here, so one compiled DELETE serves every user.
    this.__preparedStmtOfClearReadNotificationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_read_status WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDeleteNotificationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_delete_status WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<NotificationsReadStatus> getNotificationByUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM notification_read_status WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only rows for this user are read. A user with no records gets an empty list, never null.
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPushNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationId");
      final List<NotificationsReadStatus> _result = new ArrayList<NotificationsReadStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationsReadStatus _item;
        _item = new NotificationsReadStatus();
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpPushNotificationId;
        // The id column name in this table differs from the one in the delete-status table, so the
        // two entity mappings are not interchangeable.
        _tmpPushNotificationId = _cursor.getInt(_cursorIndexOfPushNotificationId);
        _item.setPushNotificationId(_tmpPushNotificationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationsDeleteStatus> getDeletedNotificationByUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM notification_delete_status WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPushNotificationDeleteId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationDeleteId");
      final List<NotificationsDeleteStatus> _result = new ArrayList<NotificationsDeleteStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationsDeleteStatus _item;
        _item = new NotificationsDeleteStatus();
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpPushNotificationDeleteId;
        _tmpPushNotificationDeleteId = _cursor.getInt(_cursorIndexOfPushNotificationDeleteId);
        _item.setPushNotificationDeleteId(_tmpPushNotificationDeleteId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveNotificationReadStatusData(final List<NotificationsReadStatus> statuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All statuses are written in one transaction, so a failure part-way through leaves none of
      // them stored.
      __insertionAdapterOfNotificationsReadStatus.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveNotificationDeleteStatusData(final NotificationsDeleteStatus status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row is written, still inside a transaction, so a failed insert is rolled back.
      __insertionAdapterOfNotificationsDeleteStatus.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearReadNotificationTable(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReadNotificationTable.acquire();
    int _argIndex = 1;
    // The user id is bound before the transaction opens. Only this user's rows are deleted, for
    // example userId 7 leaves rows for user 8 in place.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the shared statement even when the delete throws,
      // so later clears can still acquire it.
      __preparedStmtOfClearReadNotificationTable.release(_stmt);
    }
  }

  @Override
  public void clearDeleteNotificationTable(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeleteNotificationTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so a rollback does not keep it held.
      __preparedStmtOfClearDeleteNotificationTable.release(_stmt);
    }
  }
}
