/*
 * Exposes the user_group table read-only, as a LiveData list of every row. Each time the table
 * changes, the whole table is read again and each row is mapped to a UserGroup. The stored
 * category text is converted through Converters along the way.
 */
package com.selrovio.mobileapp.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selrovio.mobileapp.data.profile.UserGroup;
import com.selrovio.mobileapp.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserGroupDao_Impl implements UserGroupDao {
  private final RoomDatabase __db;

  public UserGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<UserGroup>> getAllUserGroups() {
    final String _sql = "SELECT * FROM user_group";
    // No WHERE clause, so the query has zero arguments and every row in user_group is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_group"}, new Callable<List<UserGroup>>() {
      @Override
      public List<UserGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The table uses snake_case column names, which are mapped by hand onto the camel-case
          // setters below.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<UserGroup> _result = new ArrayList<UserGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserGroup _item;
            _item = new UserGroup();
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCategory);
            // Category is stored as text; Converters.stringToUserGroupCategory turns it back into
            // the typed value that UserGroup holds.
            _item.setCategory(Converters.stringToUserGroupCategory(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because each rerun of call reuses this
        // statement.
        _statement.release();
      }
    });
  }
}
