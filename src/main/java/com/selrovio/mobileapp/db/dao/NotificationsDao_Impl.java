/*
 * Runs the NotificationsDao queries on a RoomDatabase for the notification_count table. There is
 * one row per user, holding counter columns and two sync-required flags. Two boolean flags are
 * stored as integers 1 and 0, and any nonzero value reads back as true. Saving uses INSERT OR
 * REPLACE and creates or overwrites the row. Updating rewrites only a row whose userId matches.
 * The read returns null when the user has no row. Each write runs in its own transaction. The wipe
 * reuses a shared DELETE statement that is released after each call.
 */
package com.selrovio.mobileapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;

/**
 * Room-style implementation of NotificationsDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
  private final RoomDatabase __db;

  // Creates or overwrites a user's counter row. A clash on an existing key replaces that row.
  private final EntityInsertionAdapter<NotificationCountInfo> __insertionAdapterOfNotificationCountInfo;

  // Updates an existing row matched on userId. It never inserts, so a user with no row stays
  // without one.
  private final EntityDeletionOrUpdateAdapter<NotificationCountInfo> __updateAdapterOfNotificationCountInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationTable;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationCountInfo = new EntityInsertionAdapter<NotificationCountInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification_count` (`userId`,`newNotifications`,`readNotifications`,`unreadNotifications`,`totalNotifications`,`lastNotificationId`,`notificationReadStatusSyncRequired`,`notificationDeleteStatusSyncRequired`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationCountInfo value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getNewNotifications());
        stmt.bindLong(3, value.getReadNotifications());
        stmt.bindLong(4, value.getUnreadNotifications());
        stmt.bindLong(5, value.getTotalNotifications());
        stmt.bindLong(6, value.getLastNotificationId());
        final int _tmp_6;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_6 = value.isNotificationReadStatusSyncRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isNotificationDeleteStatusSyncRequired() ? 1 : 0;
        stmt.bindLong(8, _tmp_7);
      }
    };
    this.__updateAdapterOfNotificationCountInfo = new EntityDeletionOrUpdateAdapter<NotificationCountInfo>(__db) {
      @Override
      public String createQuery() {
        // The SET list covers every column, including userId, so all stored counters and flags are
        // overwritten with the object's values. OR ABORT makes a constraint clash fail this
        // statement instead of replacing rows.
        return "UPDATE OR ABORT `notification_count` SET `userId` = ?,`newNotifications` = ?,`readNotifications` = ?,`unreadNotifications` = ?,`totalNotifications` = ?,`lastNotificationId` = ?,`notificationReadStatusSyncRequired` = ?,`notificationDeleteStatusSyncRequired` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationCountInfo value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getNewNotifications());
        stmt.bindLong(3, value.getReadNotifications());
        stmt.bindLong(4, value.getUnreadNotifications());
        stmt.bindLong(5, value.getTotalNotifications());
        stmt.bindLong(6, value.getLastNotificationId());
        final int _tmp_6;
        _tmp_6 = value.isNotificationReadStatusSyncRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isNotificationDeleteStatusSyncRequired() ? 1 : 0;
        stmt.bindLong(8, _tmp_7);
        // The ninth placeholder feeds the WHERE clause. For an object with userId 5, slot 1 and
        // slot 9 both get 5, so the row for user 5 is rewritten with the same key.
        stmt.bindLong(9, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteNotificationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_count";
        return _query;
      }
    };
  }

  @Override
  public NotificationCountInfo getNotificationCountData(final int userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM notification_count WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNewNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "newNotifications");
      final int _cursorIndexOfReadNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "readNotifications");
      final int _cursorIndexOfUnreadNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadNotifications");
      final int _cursorIndexOfTotalNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNotifications");
      final int _cursorIndexOfLastNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotificationId");
      final int _cursorIndexOfNotificationReadStatusSyncRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationReadStatusSyncRequired");
      final int _cursorIndexOfNotificationDeleteStatusSyncRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDeleteStatusSyncRequired");
      final NotificationCountInfo _result;
      // Only the first matching row is read, which fits one row per user.
      if(_cursor.moveToFirst()) {
        _result = new NotificationCountInfo();
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpNewNotifications;
        _tmpNewNotifications = _cursor.getInt(_cursorIndexOfNewNotifications);
        _result.setNewNotifications(_tmpNewNotifications);
        final int _tmpReadNotifications;
        _tmpReadNotifications = _cursor.getInt(_cursorIndexOfReadNotifications);
        _result.setReadNotifications(_tmpReadNotifications);
        final int _tmpUnreadNotifications;
        _tmpUnreadNotifications = _cursor.getInt(_cursorIndexOfUnreadNotifications);
        _result.setUnreadNotifications(_tmpUnreadNotifications);
        final int _tmpTotalNotifications;
        _tmpTotalNotifications = _cursor.getInt(_cursorIndexOfTotalNotifications);
        _result.setTotalNotifications(_tmpTotalNotifications);
        final int _tmpLastNotificationId;
        _tmpLastNotificationId = _cursor.getInt(_cursorIndexOfLastNotificationId);
        _result.setLastNotificationId(_tmpLastNotificationId);
        final boolean _tmpNotificationReadStatusSyncRequired;
        final int _tmpNotificationReadStatusSyncRequired_1;
        _tmpNotificationReadStatusSyncRequired_1 = _cursor.getInt(_cursorIndexOfNotificationReadStatusSyncRequired);
        // Any nonzero integer counts as true, so a stored 1 (or even 2) sets the flag, and only 0
        // clears it.
        _tmpNotificationReadStatusSyncRequired = _tmpNotificationReadStatusSyncRequired_1 != 0;
        _result.setNotificationReadStatusSyncRequired(_tmpNotificationReadStatusSyncRequired);
        final boolean _tmpNotificationDeleteStatusSyncRequired;
        final int _tmpNotificationDeleteStatusSyncRequired_1;
        _tmpNotificationDeleteStatusSyncRequired_1 = _cursor.getInt(_cursorIndexOfNotificationDeleteStatusSyncRequired);
        _tmpNotificationDeleteStatusSyncRequired = _tmpNotificationDeleteStatusSyncRequired_1 != 0;
        _result.setNotificationDeleteStatusSyncRequired(_tmpNotificationDeleteStatusSyncRequired);
      } else {
        // A user with no counter row gets null, so callers must handle that before reading
        // counters.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveNotificationData(final NotificationCountInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row is written in its own transaction, so a failed write is rolled back.
      __insertionAdapterOfNotificationCountInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationData(final NotificationCountInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is ignored, so an update that matches no user finishes without
      // any sign of it.
      __updateAdapterOfNotificationCountInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationTable.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE clause, so it clears the counters of every user, not just one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationTable.release(_stmt);
    }
  }
}
