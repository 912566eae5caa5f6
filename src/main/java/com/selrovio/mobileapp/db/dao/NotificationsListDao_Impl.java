/*
 * Stores and reads notification rows in the `notifications` table through a Room database. The
 * constructor builds three reusable write helpers: an insert-or-replace adapter, an update adapter
 * keyed on id, and a shared delete-all statement. Each write method runs inside its own
 * transaction, so a failure leaves no partial change. The four read methods bind their arguments,
 * walk a cursor and copy every column into a fresh Notifications object, turning 0/1 integers into
 * booleans and the customData text back through Converters. Reads filter on isDeleted, so rows
 * flagged deleted stay in the table but are returned separately from the rest.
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

import com.selrovio.mobileapp.data.response.notifications.Notifications;
import com.selrovio.mobileapp.db.Converters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsListDao_Impl implements NotificationsListDao {
  // Database that owns every statement here; all writes begin and end transactions on it, and all
  // reads query through it.
  private final RoomDatabase __db;

  // Built once and reused for every batch insert.
  private final EntityInsertionAdapter<Notifications> __insertionAdapterOfNotifications;

  // Built once and reused for every single-row update.
  private final EntityDeletionOrUpdateAdapter<Notifications> __updateAdapterOfNotifications;

  // Compiled once and handed out by acquire; each use must release it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearNotificationListTable;

  public NotificationsListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind index must match the position of its column in the INSERT column list, from id at
    // 1 to customData at 9.
    this.__insertionAdapterOfNotifications = new EntityInsertionAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row whose key already exists and writes the new one in its
        // place; nullif turns an id of 0 into NULL, so 0 itself is never stored as the key.
        return "INSERT OR REPLACE INTO `notifications`(`id`,`title`,`utcDate`,`lockScreenContent`,`fullContent`,`isRead`,`isDeleted`,`notificationType`,`customData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        stmt.bindLong(1, value.getId());
        // A null text field goes in as SQL NULL rather than through bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUtcDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUtcDate());
        }
        if (value.getLockScreenContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLockScreenContent());
        }
        if (value.getFullContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullContent());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the reads below turn any non-zero value back into true.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getNotificationType());
        // customData lives in one text column; the string Converters produces is stored, and a
        // null result becomes SQL NULL.
        final String _tmp_2 = Converters.customNotificationDataToString(value.getCustomData());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfNotifications = new EntityDeletionOrUpdateAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: it is written back to column 1 and matched in the WHERE clause
        // through slot 10, so the row keeps its key. OR ABORT makes a constraint failure throw for
        // this statement.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`title` = ?,`utcDate` = ?,`lockScreenContent` = ?,`fullContent` = ?,`isRead` = ?,`isDeleted` = ?,`notificationType` = ?,`customData` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUtcDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUtcDate());
        }
        if (value.getLockScreenContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLockScreenContent());
        }
        if (value.getFullContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullContent());
        }
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getNotificationType());
        final String _tmp_2 = Converters.customNotificationDataToString(value.getCustomData());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // Slot 10 is the WHERE key; an object whose id has no row updates nothing and inserts
        // nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfClearNotificationListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public void saveNotificationListData(List<Notifications> listData) {
    // If insert throws for any item, setTransactionSuccessful is skipped and endTransaction rolls
    // back the whole list, so all items are written or none. Two items with id 7 in one list leave
    // only the later one, because its insert replaces the earlier row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotifications.insert(listData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationStatus(Notifications listData) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; a missing row is not an error and simply
      // changes nothing.
      __updateAdapterOfNotifications.handle(listData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearNotificationListTable() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNotificationListTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, whatever its isDeleted flag.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearNotificationListTable.release(_stmt);
    }
  }

  @Override
  public List<Notifications> getAllNotificationList() {
    // Only rows not flagged deleted, highest id first; an empty table gives an empty list, not
    // null.
    final String _sql = "SELECT * FROM notifications WHERE isDeleted = 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name, so the mapping below does not depend on the
      // column order of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "utcDate");
      final int _cursorIndexOfLockScreenContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenContent");
      final int _cursorIndexOfFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fullContent");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      // Capacity comes from the cursor's row count, so the list does not grow while filling.
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notifications _item;
        _item = new Notifications();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setUtcDate(_cursor.getString(_cursorIndexOfUtcDate));
        _item.setLockScreenContent(_cursor.getString(_cursorIndexOfLockScreenContent));
        _item.setFullContent(_cursor.getString(_cursorIndexOfFullContent));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setRead(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any non-zero stored value reads as true, while the queries in this class match isDeleted
        // against exactly 0 or exactly 1.
        _item.setDeleted(_tmp_1 != 0);
        _item.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCustomData);
        // Converters turns the stored text back into the custom data object, the reverse of the
        // conversion used when binding on insert and update.
        _item.setCustomData(Converters.stringToCustomNotificationData(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping throws, so neither
      // is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notifications> getNotifications(int limit) {
    // The limit is a bound parameter. A limit of 20 returns at most the 20 non-deleted rows with
    // the highest ids, 0 returns an empty list, and in SQLite a negative limit means no upper
    // bound.
    final String _sql = "SELECT * FROM notifications WHERE isDeleted = 0 ORDER BY id DESC LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "utcDate");
      final int _cursorIndexOfLockScreenContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenContent");
      final int _cursorIndexOfFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fullContent");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notifications _item;
        _item = new Notifications();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setUtcDate(_cursor.getString(_cursorIndexOfUtcDate));
        _item.setLockScreenContent(_cursor.getString(_cursorIndexOfLockScreenContent));
        _item.setFullContent(_cursor.getString(_cursorIndexOfFullContent));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setRead(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item.setDeleted(_tmp_1 != 0);
        _item.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCustomData);
        _item.setCustomData(Converters.stringToCustomNotificationData(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Notifications getNotificationById(int id) {
    // The isDeleted test means a row that exists but is flagged deleted is treated as absent.
    final String _sql = "SELECT * FROM notifications WHERE id = ? AND isDeleted= 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "utcDate");
      final int _cursorIndexOfLockScreenContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenContent");
      final int _cursorIndexOfFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fullContent");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final Notifications _result;
      if(_cursor.moveToFirst()) {
        _result = new Notifications();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setUtcDate(_cursor.getString(_cursorIndexOfUtcDate));
        _result.setLockScreenContent(_cursor.getString(_cursorIndexOfLockScreenContent));
        _result.setFullContent(_cursor.getString(_cursorIndexOfFullContent));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _result.setRead(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.setDeleted(_tmp_1 != 0);
        _result.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCustomData);
        _result.setCustomData(Converters.stringToCustomNotificationData(_tmp_2));
      } else {
        // Reached when the cursor is empty. For example, id 5 stored with isDeleted = 1 matches no
        // row, so the caller gets null for both a missing and a deleted notification.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notifications> getAllDeletedNotification(int limit) {
    // Uses the same newest-first order and limit rules as getNotifications, but returns only rows
    // whose isDeleted equals exactly 1.
    final String _sql = "SELECT * FROM notifications WHERE isDeleted = 1 ORDER BY id DESC LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "utcDate");
      final int _cursorIndexOfLockScreenContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenContent");
      final int _cursorIndexOfFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fullContent");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notifications _item;
        _item = new Notifications();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setUtcDate(_cursor.getString(_cursorIndexOfUtcDate));
        _item.setLockScreenContent(_cursor.getString(_cursorIndexOfLockScreenContent));
        _item.setFullContent(_cursor.getString(_cursorIndexOfFullContent));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setRead(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item.setDeleted(_tmp_1 != 0);
        _item.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCustomData);
        _item.setCustomData(Converters.stringToCustomNotificationData(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
