/*
 * Implements UserDao over a RoomDatabase with hand-written SQL, turning each ProfileInfo into a
 * 29-column users row and back again. Writes go through two cached objects built in the
 * constructor: a shared DELETE statement and an insertion adapter whose bind method maps getters
 * to positional parameters. Each write method wraps its work in its own transaction. The LiveData
 * reads hand a Callable to the invalidation tracker, so their query runs again whenever the users
 * table changes. The Sync, primary-flag and count reads run once on the calling thread. Reads and
 * writes must agree on column names, column order and the userGroups conversion through
 * Converters.
 */
package com.selrovio.mobileapp.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of UserDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that supplies every statement, transaction and the invalidation tracker used here;
  // all methods share it, and it is never replaced after construction.
  private final RoomDatabase __db;

  // One compiled DELETE statement reused across deleteAll calls; each acquire is paired with a
  // release so that the cached statement is available again for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiles the INSERT OR REPLACE once and binds each ProfileInfo through bind, so saveUser and
  // saveUsers share one column mapping.
  private final EntityInsertionAdapter<ProfileInfo> __insertionAdapterOfProfileInfo;

  // Builds both cached write helpers up front; Room compiles their SQL only when a statement is
  // first acquired, not here.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text; SharedSQLiteStatement handles caching and
    // locking of the compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no parameters, so one cached statement serves every call unchanged.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
    // Adapter for the write path; its column list and bind indexes must stay in step with the
    // column names the read paths look up below.
    this.__insertionAdapterOfProfileInfo = new EntityInsertionAdapter<ProfileInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that collides on the table's primary or unique key
        // and inserts the new one, so saving a profile again overwrites the whole stored row
        // instead of failing. The 29 placeholders match the 29 listed columns in order.
        return "INSERT OR REPLACE INTO `users` (`userId`,`primary`,`secondary`,`login`,`firstName`,`middleName`,`lastName`,`email`,`gender`,`dateOfBirth`,`address1`,`address2`,`city`,`state`,`zip`,`cellPhone`,`homePhone`,`workPhone`,`otherPhone`,`emergencyContact`,`emergencyPhone`,`emergencyRelation`,`specialNeeds`,`userpic`,`accessCardNumber`,`entityId`,`deviceRegistrationId`,`userPackagePrice`,`userGroups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by insert. Parameter indexes are 1-based, so index n fills the n-th
      // column named in createQuery; for example, index 4 is login and index 29 is userGroups.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileInfo value) {
        // userId is bound as a long, but every reader takes it back with getInt.
        stmt.bindLong(1, value.getUserId());
        final int _tmp_1;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readers treat any nonzero
        // value as true.
        _tmp_1 = value.isPrimary() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSecondary() ? 1 : 0;
        stmt.bindLong(3, _tmp_2);
        // Each nullable string gets an explicit bindNull because bindString rejects null; the same
        // check repeats for every string column up to index 28.
        if (value.getLogin() == null) {
          stmt.bindNull(4);
        } else {
          // Non-null text is stored as it is; no string column is trimmed or length-checked.
          stmt.bindString(4, value.getLogin());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        // The date of birth is stored as whatever string the profile holds; nothing here parses it
        // or checks its format.
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateOfBirth());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getState());
        }
        if (value.getZip() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getZip());
        }
        if (value.getCellPhone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCellPhone());
        }
        if (value.getHomePhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHomePhone());
        }
        if (value.getWorkPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWorkPhone());
        }
        if (value.getOtherPhone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOtherPhone());
        }
        if (value.getEmergencyContact() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEmergencyContact());
        }
        if (value.getEmergencyPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmergencyPhone());
        }
        if (value.getEmergencyRelation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEmergencyRelation());
        }
        if (value.getSpecialNeeds() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSpecialNeeds());
        }
        if (value.getUserpic() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserpic());
        }
        if (value.getAccessCardNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAccessCardNumber());
        }
        if (value.getEntityId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEntityId());
        }
        if (value.getDeviceRegistrationId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeviceRegistrationId());
        }
        // The package price is stored as text rather than as a number, so it keeps the exact
        // string the profile carries.
        if (value.getUserPackagePrice() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUserPackagePrice());
        }
        // The group collection is flattened to one string by Converters before binding, and
        // stringToUserGroups reverses it on every read, so changing only one side breaks the round
        // trip. A null result is stored as NULL.
        final String _tmp_28 = Converters.userGroupsToString(value.getUserGroups());
        if (_tmp_28 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_28);
        }
      }
    };
  }

  // Removes every profile row in one transaction. Observers of getAllUsers and findUserById are
  // refreshed after the commit, because the invalidation tracker watches the users table.
  @Override
  public void deleteAll() {
    // Room check that throws if this thread is inside a suspending transaction; every blocking
    // method here begins with it.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Inserts the whole list in one transaction. If any row fails, the exception skips
  // setTransactionSuccessful and endTransaction rolls back the rows already written, so the table
  // gets all of the list or none of it. An empty list commits with no change.
  @Override
  public void saveUsers(final List<ProfileInfo> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the compiled statement once per element, in iteration order, so
      // duplicate keys in the list resolve to the last one under REPLACE; for example, two
      // profiles with userId 7 leave only the second.
      __insertionAdapterOfProfileInfo.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not insert threw; without the success mark above, it rolls back.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as saveUsers for a single profile; a profile whose key already exists
  // replaces the stored row.
  @Override
  public void saveUser(final ProfileInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData whose query is not run here. It runs on a background executor when the
  // LiveData becomes active and again each time the users table is invalidated, so callers must
  // observe it rather than read its value right away.
  @Override
  public LiveData<List<ProfileInfo>> getAllUsers() {
    final String _sql = "SELECT * FROM users";
    // Acquired once and captured by the Callable, so every rerun reuses the same statement; it is
    // released only in finalize below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the tracker watches, and false runs each query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<ProfileInfo>>() {
      @Override
      public List<ProfileInfo> call() throws Exception {
        // Each rerun opens a fresh cursor, which the finally closes however the mapping ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the row loop. A missing
          // column throws instead of reading the wrong field, so renaming a column also means
          // changing these names.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "cellPhone");
          final int _cursorIndexOfHomePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "homePhone");
          final int _cursorIndexOfWorkPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "workPhone");
          final int _cursorIndexOfOtherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPhone");
          final int _cursorIndexOfEmergencyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContact");
          final int _cursorIndexOfEmergencyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPhone");
          final int _cursorIndexOfEmergencyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelation");
          final int _cursorIndexOfSpecialNeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "specialNeeds");
          final int _cursorIndexOfUserpic = CursorUtil.getColumnIndexOrThrow(_cursor, "userpic");
          final int _cursorIndexOfAccessCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCardNumber");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfDeviceRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegistrationId");
          final int _cursorIndexOfUserPackagePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "userPackagePrice");
          final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
          // Sized from the row count so adding rows never regrows the list; no rows gives an empty
          // list, never null.
          final List<ProfileInfo> _result = new ArrayList<ProfileInfo>(_cursor.getCount());
          // Starts before the first row, so moveToNext visits every row once. Each row becomes a
          // new ProfileInfo filled through setters, so ProfileInfo needs a no-argument constructor
          // and a setter per column.
          while(_cursor.moveToNext()) {
            final ProfileInfo _item;
            _item = new ProfileInfo();
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpPrimary;
            final int _tmpPrimary_1;
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false, matching the
            // 1/0 written by bind.
            _tmpPrimary_1 = _cursor.getInt(_cursorIndexOfPrimary);
            _tmpPrimary = _tmpPrimary_1 != 0;
            _item.setPrimary(_tmpPrimary);
            final boolean _tmpSecondary;
            final int _tmpSecondary_1;
            _tmpSecondary_1 = _cursor.getInt(_cursorIndexOfSecondary);
            _tmpSecondary = _tmpSecondary_1 != 0;
            _item.setSecondary(_tmpSecondary);
            final String _tmpLogin;
            // getString returns null for a NULL column, so fields stored with bindNull come back
            // as null, not as empty strings.
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            _item.setLogin(_tmpLogin);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _item.setFirstName(_tmpFirstName);
            final String _tmpMiddleName;
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            _item.setMiddleName(_tmpMiddleName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _item.setLastName(_tmpLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            _item.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpAddress1;
            _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            _item.setAddress1(_tmpAddress1);
            final String _tmpAddress2;
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            _item.setAddress2(_tmpAddress2);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            _item.setZip(_tmpZip);
            final String _tmpCellPhone;
            _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
            _item.setCellPhone(_tmpCellPhone);
            final String _tmpHomePhone;
            _tmpHomePhone = _cursor.getString(_cursorIndexOfHomePhone);
            _item.setHomePhone(_tmpHomePhone);
            final String _tmpWorkPhone;
            _tmpWorkPhone = _cursor.getString(_cursorIndexOfWorkPhone);
            _item.setWorkPhone(_tmpWorkPhone);
            final String _tmpOtherPhone;
            _tmpOtherPhone = _cursor.getString(_cursorIndexOfOtherPhone);
            _item.setOtherPhone(_tmpOtherPhone);
            final String _tmpEmergencyContact;
            _tmpEmergencyContact = _cursor.getString(_cursorIndexOfEmergencyContact);
            _item.setEmergencyContact(_tmpEmergencyContact);
            final String _tmpEmergencyPhone;
            _tmpEmergencyPhone = _cursor.getString(_cursorIndexOfEmergencyPhone);
            _item.setEmergencyPhone(_tmpEmergencyPhone);
            final String _tmpEmergencyRelation;
            _tmpEmergencyRelation = _cursor.getString(_cursorIndexOfEmergencyRelation);
            _item.setEmergencyRelation(_tmpEmergencyRelation);
            final String _tmpSpecialNeeds;
            _tmpSpecialNeeds = _cursor.getString(_cursorIndexOfSpecialNeeds);
            _item.setSpecialNeeds(_tmpSpecialNeeds);
            final String _tmpUserpic;
            _tmpUserpic = _cursor.getString(_cursorIndexOfUserpic);
            _item.setUserpic(_tmpUserpic);
            final String _tmpAccessCardNumber;
            _tmpAccessCardNumber = _cursor.getString(_cursorIndexOfAccessCardNumber);
            _item.setAccessCardNumber(_tmpAccessCardNumber);
            final String _tmpEntityId;
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            _item.setEntityId(_tmpEntityId);
            final String _tmpDeviceRegistrationId;
            _tmpDeviceRegistrationId = _cursor.getString(_cursorIndexOfDeviceRegistrationId);
            _item.setDeviceRegistrationId(_tmpDeviceRegistrationId);
            final String _tmpUserPackagePrice;
            _tmpUserPackagePrice = _cursor.getString(_cursorIndexOfUserPackagePrice);
            _item.setUserPackagePrice(_tmpUserPackagePrice);
            final String _tmpUserGroups;
            _tmpUserGroups = _cursor.getString(_cursorIndexOfUserGroups);
            // Stored text is turned back into the group collection by the same Converters class
            // used on write.
            _item.setUserGroups(Converters.stringToUserGroups(_tmpUserGroups));
            _result.add(_item);
          }
          // Rows come back in whatever order SQLite returns them, because the query has no ORDER
          // BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the captured statement only when the Callable is garbage collected, which can
      // happen only after the LiveData becomes unreachable; until then the statement stays
      // acquired.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable lookup of one profile. userId is bound once at creation, so this LiveData always
  // tracks the same id; it reruns on any change to users, not just changes to this row.
  @Override
  public LiveData<ProfileInfo> findUserById(final int userId) {
    final String _sql = "SELECT * FROM users WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the Callable is built; every rerun reuses this binding.
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<ProfileInfo>() {
      @Override
      public ProfileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "cellPhone");
          final int _cursorIndexOfHomePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "homePhone");
          final int _cursorIndexOfWorkPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "workPhone");
          final int _cursorIndexOfOtherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPhone");
          final int _cursorIndexOfEmergencyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContact");
          final int _cursorIndexOfEmergencyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPhone");
          final int _cursorIndexOfEmergencyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelation");
          final int _cursorIndexOfSpecialNeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "specialNeeds");
          final int _cursorIndexOfUserpic = CursorUtil.getColumnIndexOrThrow(_cursor, "userpic");
          final int _cursorIndexOfAccessCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCardNumber");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfDeviceRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegistrationId");
          final int _cursorIndexOfUserPackagePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "userPackagePrice");
          final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
          final ProfileInfo _result;
          // moveToFirst is false when no row has this userId, so the LiveData emits null instead
          // of throwing; LIMIT 1 means only the first match is read.
          if(_cursor.moveToFirst()) {
            _result = new ProfileInfo();
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final boolean _tmpPrimary;
            final int _tmpPrimary_1;
            _tmpPrimary_1 = _cursor.getInt(_cursorIndexOfPrimary);
            _tmpPrimary = _tmpPrimary_1 != 0;
            _result.setPrimary(_tmpPrimary);
            final boolean _tmpSecondary;
            final int _tmpSecondary_1;
            _tmpSecondary_1 = _cursor.getInt(_cursorIndexOfSecondary);
            _tmpSecondary = _tmpSecondary_1 != 0;
            _result.setSecondary(_tmpSecondary);
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            _result.setLogin(_tmpLogin);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirstName(_tmpFirstName);
            final String _tmpMiddleName;
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            _result.setMiddleName(_tmpMiddleName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            _result.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpAddress1;
            _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            _result.setAddress1(_tmpAddress1);
            final String _tmpAddress2;
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            _result.setAddress2(_tmpAddress2);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _result.setState(_tmpState);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            _result.setZip(_tmpZip);
            final String _tmpCellPhone;
            _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
            _result.setCellPhone(_tmpCellPhone);
            final String _tmpHomePhone;
            _tmpHomePhone = _cursor.getString(_cursorIndexOfHomePhone);
            _result.setHomePhone(_tmpHomePhone);
            final String _tmpWorkPhone;
            _tmpWorkPhone = _cursor.getString(_cursorIndexOfWorkPhone);
            _result.setWorkPhone(_tmpWorkPhone);
            final String _tmpOtherPhone;
            _tmpOtherPhone = _cursor.getString(_cursorIndexOfOtherPhone);
            _result.setOtherPhone(_tmpOtherPhone);
            final String _tmpEmergencyContact;
            _tmpEmergencyContact = _cursor.getString(_cursorIndexOfEmergencyContact);
            _result.setEmergencyContact(_tmpEmergencyContact);
            final String _tmpEmergencyPhone;
            _tmpEmergencyPhone = _cursor.getString(_cursorIndexOfEmergencyPhone);
            _result.setEmergencyPhone(_tmpEmergencyPhone);
            final String _tmpEmergencyRelation;
            _tmpEmergencyRelation = _cursor.getString(_cursorIndexOfEmergencyRelation);
            _result.setEmergencyRelation(_tmpEmergencyRelation);
            final String _tmpSpecialNeeds;
            _tmpSpecialNeeds = _cursor.getString(_cursorIndexOfSpecialNeeds);
            _result.setSpecialNeeds(_tmpSpecialNeeds);
            final String _tmpUserpic;
            _tmpUserpic = _cursor.getString(_cursorIndexOfUserpic);
            _result.setUserpic(_tmpUserpic);
            final String _tmpAccessCardNumber;
            _tmpAccessCardNumber = _cursor.getString(_cursorIndexOfAccessCardNumber);
            _result.setAccessCardNumber(_tmpAccessCardNumber);
            final String _tmpEntityId;
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            _result.setEntityId(_tmpEntityId);
            final String _tmpDeviceRegistrationId;
            _tmpDeviceRegistrationId = _cursor.getString(_cursorIndexOfDeviceRegistrationId);
            _result.setDeviceRegistrationId(_tmpDeviceRegistrationId);
            final String _tmpUserPackagePrice;
            _tmpUserPackagePrice = _cursor.getString(_cursorIndexOfUserPackagePrice);
            _result.setUserPackagePrice(_tmpUserPackagePrice);
            final String _tmpUserGroups;
            _tmpUserGroups = _cursor.getString(_cursorIndexOfUserGroups);
            _result.setUserGroups(Converters.stringToUserGroups(_tmpUserGroups));
          } else {
            // Observers must handle this null, for example after deleteAll empties the table.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same late release as in getAllUsers: the bound statement lives as long as the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of findUserById. It runs the query immediately on the calling thread and returns
  // the profile or null; Room rejects such queries on the main thread unless the database allows
  // them.
  @Override
  public ProfileInfo findUserByIdSync(final int userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM users WHERE userId = ? LIMIT 1";
    // Gets its own statement with one bind slot for the userId and hands it back in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The cursor is read completely before the finally closes it, so nothing returned depends on
    // the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "cellPhone");
      final int _cursorIndexOfHomePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "homePhone");
      final int _cursorIndexOfWorkPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "workPhone");
      final int _cursorIndexOfOtherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPhone");
      final int _cursorIndexOfEmergencyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContact");
      final int _cursorIndexOfEmergencyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPhone");
      final int _cursorIndexOfEmergencyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyRelation");
      final int _cursorIndexOfSpecialNeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "specialNeeds");
      final int _cursorIndexOfUserpic = CursorUtil.getColumnIndexOrThrow(_cursor, "userpic");
      final int _cursorIndexOfAccessCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCardNumber");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfDeviceRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegistrationId");
      final int _cursorIndexOfUserPackagePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "userPackagePrice");
      final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
      // This mapping mirrors the LiveData versions field for field; a column added to one reader
      // must also be added to the other two readers and to bind.
      final ProfileInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new ProfileInfo();
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final boolean _tmpPrimary;
        final int _tmpPrimary_1;
        _tmpPrimary_1 = _cursor.getInt(_cursorIndexOfPrimary);
        _tmpPrimary = _tmpPrimary_1 != 0;
        _result.setPrimary(_tmpPrimary);
        final boolean _tmpSecondary;
        final int _tmpSecondary_1;
        _tmpSecondary_1 = _cursor.getInt(_cursorIndexOfSecondary);
        _tmpSecondary = _tmpSecondary_1 != 0;
        _result.setSecondary(_tmpSecondary);
        final String _tmpLogin;
        _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        _result.setLogin(_tmpLogin);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        _result.setMiddleName(_tmpMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpAddress1;
        _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        _result.setAddress1(_tmpAddress1);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.setAddress2(_tmpAddress2);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpZip;
        _tmpZip = _cursor.getString(_cursorIndexOfZip);
        _result.setZip(_tmpZip);
        final String _tmpCellPhone;
        _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
        _result.setCellPhone(_tmpCellPhone);
        final String _tmpHomePhone;
        _tmpHomePhone = _cursor.getString(_cursorIndexOfHomePhone);
        _result.setHomePhone(_tmpHomePhone);
        final String _tmpWorkPhone;
        _tmpWorkPhone = _cursor.getString(_cursorIndexOfWorkPhone);
        _result.setWorkPhone(_tmpWorkPhone);
        final String _tmpOtherPhone;
        _tmpOtherPhone = _cursor.getString(_cursorIndexOfOtherPhone);
        _result.setOtherPhone(_tmpOtherPhone);
        final String _tmpEmergencyContact;
        _tmpEmergencyContact = _cursor.getString(_cursorIndexOfEmergencyContact);
        _result.setEmergencyContact(_tmpEmergencyContact);
        final String _tmpEmergencyPhone;
        _tmpEmergencyPhone = _cursor.getString(_cursorIndexOfEmergencyPhone);
        _result.setEmergencyPhone(_tmpEmergencyPhone);
        final String _tmpEmergencyRelation;
        _tmpEmergencyRelation = _cursor.getString(_cursorIndexOfEmergencyRelation);
        _result.setEmergencyRelation(_tmpEmergencyRelation);
        final String _tmpSpecialNeeds;
        _tmpSpecialNeeds = _cursor.getString(_cursorIndexOfSpecialNeeds);
        _result.setSpecialNeeds(_tmpSpecialNeeds);
        final String _tmpUserpic;
        _tmpUserpic = _cursor.getString(_cursorIndexOfUserpic);
        _result.setUserpic(_tmpUserpic);
        final String _tmpAccessCardNumber;
        _tmpAccessCardNumber = _cursor.getString(_cursorIndexOfAccessCardNumber);
        _result.setAccessCardNumber(_tmpAccessCardNumber);
        final String _tmpEntityId;
        _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
        _result.setEntityId(_tmpEntityId);
        final String _tmpDeviceRegistrationId;
        _tmpDeviceRegistrationId = _cursor.getString(_cursorIndexOfDeviceRegistrationId);
        _result.setDeviceRegistrationId(_tmpDeviceRegistrationId);
        final String _tmpUserPackagePrice;
        _tmpUserPackagePrice = _cursor.getString(_cursorIndexOfUserPackagePrice);
        _result.setUserPackagePrice(_tmpUserPackagePrice);
        final String _tmpUserGroups;
        _tmpUserGroups = _cursor.getString(_cursorIndexOfUserGroups);
        _result.setUserGroups(Converters.stringToUserGroups(_tmpUserGroups));
      } else {
        _result = null;
      }
      // An unknown id gives null, not an exception.
      return _result;
    } finally {
      // Unlike in the LiveData queries, the statement is released as soon as the cursor closes,
      // because nothing reruns it.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the primary flag of one profile. An unknown userId returns false, so callers cannot
  // tell a missing profile from a non-primary one.
  @Override
  public boolean findUserIsPrimary(final int userId) {
    __db.assertNotSuspendingTransaction();
    // primary is backtick-quoted because it is an SQL keyword.
    final String _sql = "SELECT `primary` FROM users WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The cursor holds at most one row because of LIMIT 1.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Index 0 is used directly because the query selects a single column.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // No matching row falls back to false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all stored profiles on the calling thread.
  @Override
  public int getUserCount() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT COUNT(*) FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, so an empty table gives 0; the else
      // branch is only a fallback if no row comes back.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is handed back here, as in the other blocking reads.
      _statement.release();
    }
  }
}
