/*
 * Implements AppDatabase on Room's open-helper machinery. createOpenHelper wraps a RoomOpenHelper
 * delegate that does four things: it creates the thirty tables for a new file, drops them when the
 * schema is discarded, and on each open records the connection and starts the invalidation
 * tracker, which watches the same thirty table names. clearAllTables empties every table in one
 * transaction and then compacts the file. The eighteen DAO getters share one lock on this object,
 * and each builds its DAO at most once, on its first call.
 */
package com.selrovio.mobileapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selrovio.mobileapp.db.dao.CategoryDao;
import com.selrovio.mobileapp.db.dao.CheckInLocationsDao;
import com.selrovio.mobileapp.db.dao.ClassInfoDao;
import com.selrovio.mobileapp.db.dao.ClassesDao;
import com.selrovio.mobileapp.db.dao.FavoriteClassDao;
import com.selrovio.mobileapp.db.dao.FavoriteLocationDao;
import com.selrovio.mobileapp.db.dao.GroupExDao;
import com.selrovio.mobileapp.db.dao.InstructorDao;
import com.selrovio.mobileapp.db.dao.LocationDao;
import com.selrovio.mobileapp.db.dao.NotificationStatusDao;
import com.selrovio.mobileapp.db.dao.NotificationsDao;
import com.selrovio.mobileapp.db.dao.NotificationsListDao;
import com.selrovio.mobileapp.db.dao.ProgramDao;
import com.selrovio.mobileapp.db.dao.ReservationsDao;
import com.selrovio.mobileapp.db.dao.SavedFilterWithParticipantsDao;
import com.selrovio.mobileapp.db.dao.UserActivityDao;
import com.selrovio.mobileapp.db.dao.UserDao;
import com.selrovio.mobileapp.db.dao.UserGroupDao;
import com.selrovio.mobileapp.db.dao.CategoryDao_Impl;
import com.selrovio.mobileapp.db.dao.CheckInLocationsDao_Impl;
import com.selrovio.mobileapp.db.dao.ClassInfoDao_Impl;
import com.selrovio.mobileapp.db.dao.ClassesDao_Impl;
import com.selrovio.mobileapp.db.dao.FavoriteClassDao_Impl;
import com.selrovio.mobileapp.db.dao.FavoriteLocationDao_Impl;
import com.selrovio.mobileapp.db.dao.GroupExDao_Impl;
import com.selrovio.mobileapp.db.dao.InstructorDao_Impl;
import com.selrovio.mobileapp.db.dao.LocationDao_Impl;
import com.selrovio.mobileapp.db.dao.NotificationStatusDao_Impl;
import com.selrovio.mobileapp.db.dao.NotificationsDao_Impl;
import com.selrovio.mobileapp.db.dao.NotificationsListDao_Impl;
import com.selrovio.mobileapp.db.dao.ProgramDao_Impl;
import com.selrovio.mobileapp.db.dao.ReservationsDao_Impl;
import com.selrovio.mobileapp.db.dao.SavedFilterWithParticipantsDao_Impl;
import com.selrovio.mobileapp.db.dao.UserActivityDao_Impl;
import com.selrovio.mobileapp.db.dao.UserDao_Impl;
import com.selrovio.mobileapp.db.dao.UserGroupDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room-style implementation of AppDatabase: creates and drops every table, builds each DAO once,
 * and tells the invalidation tracker which tables exist. The schema is not validated on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds one cached DAO per getter. The field is volatile so that a thread reading without the
  // lock sees a DAO only after another thread has finished constructing and storing it.
  private volatile UserDao _userDao;
  private volatile LocationDao _locationDao;
  private volatile NotificationsDao _notificationsDao;
  private volatile NotificationsListDao _notificationsListDao;
  private volatile NotificationStatusDao _notificationStatusDao;
  private volatile CheckInLocationsDao _checkInLocationsDao;
  private volatile FavoriteClassDao _favoriteClassDao;
  private volatile FavoriteLocationDao _favoriteLocationDao;
  private volatile CategoryDao _categoryDao;
  private volatile ClassesDao _classesDao;
  private volatile ClassInfoDao _classInfoDao;
  private volatile GroupExDao _groupExDao;
  private volatile InstructorDao _instructorDao;
  private volatile ProgramDao _programDao;
  private volatile ReservationsDao _reservationsDao;
  private volatile SavedFilterWithParticipantsDao _savedFilterWithParticipantsDao;
  private volatile UserActivityDao _userActivityDao;
  private volatile UserGroupDao _userGroupDao;

  // RoomDatabase calls this during initialisation with the builder's configuration. Every later
  // database access goes through the helper returned here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 must equal the version in AppDatabase's @Database annotation. RoomOpenHelper compares
    // it with the version stored in the file to decide whether to create, open or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a new file and again after dropAllTables. IF NOT EXISTS keeps a repeated run from
      // failing on tables that are already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // users holds one row per userId. userGroups sits here as a single TEXT value, apart from
        // the rows in user_group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`userId` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `secondary` INTEGER NOT NULL, `login` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `email` TEXT, `gender` TEXT, `dateOfBirth` TEXT, `address1` TEXT, `address2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `cellPhone` TEXT, `homePhone` TEXT, `workPhone` TEXT, `otherPhone` TEXT, `emergencyContact` TEXT, `emergencyPhone` TEXT, `emergencyRelation` TEXT, `specialNeeds` TEXT, `userpic` TEXT, `accessCardNumber` TEXT, `entityId` TEXT, `deviceRegistrationId` TEXT, `userPackagePrice` TEXT, `userGroups` TEXT, PRIMARY KEY(`userId`))");
        // Composite key: each user and group pair is stored once, so one group id can appear under
        // many users.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_group` (`user_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT, `category` TEXT, PRIMARY KEY(`user_id`, `group_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER NOT NULL, `title` TEXT, `address1` TEXT, `address2` TEXT, `phone` TEXT, `email` TEXT, `description` TEXT, `images` TEXT, `worktime` TEXT, PRIMARY KEY(`id`))");
        // One counter row per userId. Every count and both sync-required flags are NOT NULL, so
        // each insert must give a value for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_count` (`userId` INTEGER NOT NULL, `newNotifications` INTEGER NOT NULL, `readNotifications` INTEGER NOT NULL, `unreadNotifications` INTEGER NOT NULL, `totalNotifications` INTEGER NOT NULL, `lastNotificationId` INTEGER NOT NULL, `notificationReadStatusSyncRequired` INTEGER NOT NULL, `notificationDeleteStatusSyncRequired` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // This table and the next record each read or deleted push notification id once per user,
        // through their pair keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_read_status` (`userId` INTEGER NOT NULL, `pushNotificationId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `pushNotificationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_delete_status` (`userId` INTEGER NOT NULL, `pushNotificationDeleteId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `pushNotificationDeleteId`))");
        // AUTOINCREMENT keeps a high-water mark in sqlite_sequence, so ids of deleted rows are not
        // handed out again. For example, after rows 1 to 5 are deleted, the next insert still gets
        // 6.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `utcDate` TEXT, `lockScreenContent` TEXT, `fullContent` TEXT, `isRead` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, `customData` TEXT)");
        // Four-column key with three NOT NULL text parts. One eventId may appear under several
        // types, dates or users, but each combination only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_activities` (`eventId` INTEGER NOT NULL, `startTime` TEXT, `department` TEXT, `entity` TEXT, `duration` TEXT, `instructor` TEXT, `itemName` TEXT, `lessonTerminology` TEXT, `eventType` TEXT NOT NULL, `canBeCanceled` INTEGER NOT NULL, `resourcesInfo` TEXT, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`eventId`, `eventType`, `date`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_locations` (`id` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER, PRIMARY KEY(`id`))");
        // The key leaves out locationId. A user can favour a class once whatever its location, and
        // a second insert for the same pair hits the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_classes` (`userId` INTEGER NOT NULL, `classId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `name` TEXT, `department` TEXT, PRIMARY KEY(`userId`, `classId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_locations` (`userId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `locationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendars` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classes` (`id` INTEGER NOT NULL, `name` TEXT, `locationId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per class and date. locationId may be null here, unlike in classes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `class_info` (`classId` INTEGER NOT NULL, `date` TEXT NOT NULL, `className` TEXT, `timeBegin` TEXT, `timeUntil` TEXT, `locationId` INTEGER, `memberFee` TEXT, `availableSpots` TEXT, `waitlistSpots` TEXT, `instructors` TEXT, PRIMARY KEY(`classId`, `date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_ex` (`classId` INTEGER NOT NULL, `date` TEXT NOT NULL, `locationsIds` TEXT, `name` TEXT, `locationName` TEXT, `instructorName` TEXT, `startTime` TEXT, `endTime` TEXT, `status` TEXT, `waitlist` TEXT, PRIMARY KEY(`classId`, `date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `instructors` (`id` INTEGER NOT NULL, `fullName` TEXT, `categories` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `instructor_info` (`id` INTEGER NOT NULL, `fullName` TEXT, `certifications` TEXT, `contactInfo` TEXT, `description` TEXT, `experience` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // The column named group is quoted with backticks because GROUP is an SQL keyword. The
        // same holds in program_info.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `programs_searched` (`itemId` INTEGER NOT NULL, `itemName` TEXT, `locationId` INTEGER, `status` TEXT, `group` INTEGER, `dayOfWeek` TEXT, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program_info` (`itemId` INTEGER NOT NULL, `itemName` TEXT, `programName` TEXT, `locationId` INTEGER, `department` TEXT, `description` TEXT, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `dayOfWeek` TEXT, `session` TEXT, `ageRange` TEXT, `capacity` TEXT, `resource` TEXT, `memberFee` TEXT, `nonMemberFee` TEXT, `availableSpots` INTEGER, `numberOfClasses` INTEGER NOT NULL, `group` INTEGER NOT NULL, `instructors` TEXT, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program_class_list` (`itemId` INTEGER NOT NULL, `classes` TEXT, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_filter` (`id` INTEGER NOT NULL, `services` TEXT, `locations` TEXT, `hosts` TEXT, `resourceTypes` TEXT, `resources` TEXT, `serviceLocations` TEXT, PRIMARY KEY(`id`))");
        // Resource types, like resources on the next line, are keyed by id plus serviceLocationId,
        // locationId and serviceId. One id can therefore repeat once per such triple.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_resource_types` (`id` INTEGER NOT NULL, `name` TEXT, `serviceLocationId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, PRIMARY KEY(`id`, `serviceLocationId`, `locationId`, `serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_resources` (`id` INTEGER NOT NULL, `name` TEXT, `resourceTypeId` INTEGER NOT NULL, `serviceLocationId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, PRIMARY KEY(`id`, `serviceLocationId`, `locationId`, `serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_locations` (`id` INTEGER NOT NULL, `name` TEXT, `serviceId` INTEGER NOT NULL, `durations` TEXT, `allowedNumberOfPlayers` TEXT, `canBookParticipants` INTEGER NOT NULL, `canAddGuestPlaceholder` INTEGER NOT NULL, `viewReservationTimesByResourceType` INTEGER NOT NULL, PRIMARY KEY(`id`, `serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_service_locations` (`id` INTEGER NOT NULL, `name` TEXT, `locationId` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, `resourceTypeIds` TEXT, PRIMARY KEY(`id`, `locationId`, `serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_info` (`id` INTEGER NOT NULL, `location` TEXT, `serviceLocation` TEXT, `courtType` TEXT, `resourceTitle` TEXT, `date` TEXT, `time` TEXT, `host` TEXT, `totalFee` REAL, `hostFee` TEXT, `participants` TEXT, `totalAmount` REAL, PRIMARY KEY(`id`))");
        // The saved id sets (locations, room types, service locations, specific rooms) are each
        // stored as one TEXT value, not as rows of their own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_filter` (`id` INTEGER NOT NULL, `service_id` INTEGER, `location_ids` TEXT, `duration_id` INTEGER, `duration_name` TEXT, `host_id` INTEGER, `room_type_ids` TEXT, `service_location_ids` TEXT, `specific_room_ids` TEXT, `ball_machine` INTEGER, `interval_start` TEXT, `interval_end` TEXT, PRIMARY KEY(`id`))");
        // row_id is a surrogate key, so the same participant id can appear under several filters,
        // or twice under one filter, without a key conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_participants` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `picture` TEXT, `home_club` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `status` TEXT)");
        // The index on filter_id lets a lookup of one filter's participants avoid scanning the
        // whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_participants_filter_id` ON `saved_participants` (`filter_id`)");
        // On later opens, RoomOpenHelper reads this table to compare the stored identity hash with
        // the one this helper expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must match the identity hash passed with this delegate. A mismatch
        // makes RoomOpenHelper stop with an error when the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6514638394e9be5f485d679b7adb67c4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same thirty tables that createAllTables makes. IF EXISTS lets it run on a file
        // where some of them are missing.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_group`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_count`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_read_status`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_delete_status`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `user_activities`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_classes`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `calendars`");
        _db.execSQL("DROP TABLE IF EXISTS `classes`");
        _db.execSQL("DROP TABLE IF EXISTS `class_info`");
        _db.execSQL("DROP TABLE IF EXISTS `group_ex`");
        _db.execSQL("DROP TABLE IF EXISTS `instructors`");
        _db.execSQL("DROP TABLE IF EXISTS `instructor_info`");
        _db.execSQL("DROP TABLE IF EXISTS `programs`");
        _db.execSQL("DROP TABLE IF EXISTS `programs_searched`");
        _db.execSQL("DROP TABLE IF EXISTS `program_info`");
        _db.execSQL("DROP TABLE IF EXISTS `program_class_list`");
        _db.execSQL("DROP TABLE IF EXISTS `reservation_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `reservation_resource_types`");
        _db.execSQL("DROP TABLE IF EXISTS `reservation_resources`");
        _db.execSQL("DROP TABLE IF EXISTS `reservation_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `reservation_service_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `reservation_info`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_participants`");
        // mCallbacks holds the callbacks added on the database builder. Each one is told about the
        // destructive rebuild after every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs right after createAllTables on a new file, so builder callbacks see the fresh, empty
      // tables.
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
        // Stores the open connection before anything else, so that database calls made by the
        // callbacks below find it.
        mDatabase = _db;
        // Starts change tracking on this connection before the callbacks run, so the tracker is
        // ready before any callback code touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this before running migrations. DBUtil.dropFtsSyncTriggers removes
      // Room's FTS content-sync triggers from the file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // There is nothing to rebuild after a migration, because no FTS tables or views are
      // declared. This matches the empty maps in createInvalidationTracker.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // A true result lets the open continue to onOpen, whatever columns the existing tables have.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are the ones createAllTables makes; their shape is not compared here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6514638394e9be5f485d679b7adb67c4", "6d2abbd32ddb9d322fb1941522d6a901");
    // Builds the platform helper settings from the builder's database name. A null name, as with
    // an in-memory builder, gives a database with no file behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so a custom SupportSQLiteOpenHelper.Factory set there
    // replaces the default SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views whose changes must
    // be reported under other table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers may only name tables in this list. A table added to createAllTables but not here
    // cannot be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_group","locations","notification_count","notification_read_status","notification_delete_status","notifications","user_activities","check_in_locations","favorite_classes","favorite_locations","categories","calendars","classes","class_info","group_ex","instructors","instructor_info","programs","programs_searched","program_info","program_class_list","reservation_filter","reservation_resource_types","reservation_resources","reservation_locations","reservation_service_locations","reservation_info","saved_filter","saved_participants");
  }

  // Empties all thirty tables but keeps their definitions. Room-level observers then learn of the
  // change through the tracker, like after any other write.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All thirty DELETEs share one transaction. If any of them fails, setTransactionSuccessful
      // is skipped, endTransaction rolls every table back, and the exception continues past the
      // finally block.
      super.beginTransaction();
      // A DELETE without WHERE leaves sqlite_sequence alone. New notifications and
      // saved_participants rows therefore continue from their old highest ids.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_group`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `notification_count`");
      _db.execSQL("DELETE FROM `notification_read_status`");
      _db.execSQL("DELETE FROM `notification_delete_status`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `user_activities`");
      _db.execSQL("DELETE FROM `check_in_locations`");
      _db.execSQL("DELETE FROM `favorite_classes`");
      _db.execSQL("DELETE FROM `favorite_locations`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `calendars`");
      _db.execSQL("DELETE FROM `classes`");
      _db.execSQL("DELETE FROM `class_info`");
      _db.execSQL("DELETE FROM `group_ex`");
      _db.execSQL("DELETE FROM `instructors`");
      _db.execSQL("DELETE FROM `instructor_info`");
      _db.execSQL("DELETE FROM `programs`");
      _db.execSQL("DELETE FROM `programs_searched`");
      _db.execSQL("DELETE FROM `program_info`");
      _db.execSQL("DELETE FROM `program_class_list`");
      _db.execSQL("DELETE FROM `reservation_filter`");
      _db.execSQL("DELETE FROM `reservation_resource_types`");
      _db.execSQL("DELETE FROM `reservation_resources`");
      _db.execSQL("DELETE FROM `reservation_locations`");
      _db.execSQL("DELETE FROM `reservation_service_locations`");
      _db.execSQL("DELETE FROM `reservation_info`");
      _db.execSQL("DELETE FROM `saved_filter`");
      _db.execSQL("DELETE FROM `saved_participants`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure and closes the transaction begun above.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file before it is
      // compacted. The query's cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when this method was called within
      // an outer transaction that endTransaction did not finish.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO quickly, and the second
  // check under the lock stops two threads that both saw null from building two. Example: threads
  // A and B call at once; A builds UserDao_Impl, then B finds the field set and returns the same
  // object.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern as userDao. The lock is this database object, so DAO creation in all eighteen
  // getters runs one at a time.
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  @Override
  public NotificationsListDao notificationsListDao() {
    if (_notificationsListDao != null) {
      return _notificationsListDao;
    } else {
      synchronized(this) {
        if(_notificationsListDao == null) {
          _notificationsListDao = new NotificationsListDao_Impl(this);
        }
        return _notificationsListDao;
      }
    }
  }

  @Override
  public NotificationStatusDao notificationStatusDao() {
    if (_notificationStatusDao != null) {
      return _notificationStatusDao;
    } else {
      synchronized(this) {
        if(_notificationStatusDao == null) {
          _notificationStatusDao = new NotificationStatusDao_Impl(this);
        }
        return _notificationStatusDao;
      }
    }
  }

  // The check-in location DAO is built with this database, like the others, and lives as long as
  // this AppDatabase_Impl instance.
  @Override
  public CheckInLocationsDao checkInLocationsDao() {
    if (_checkInLocationsDao != null) {
      return _checkInLocationsDao;
    } else {
      synchronized(this) {
        if(_checkInLocationsDao == null) {
          _checkInLocationsDao = new CheckInLocationsDao_Impl(this);
        }
        return _checkInLocationsDao;
      }
    }
  }

  @Override
  public FavoriteClassDao favoriteClassDao() {
    if (_favoriteClassDao != null) {
      return _favoriteClassDao;
    } else {
      synchronized(this) {
        if(_favoriteClassDao == null) {
          _favoriteClassDao = new FavoriteClassDao_Impl(this);
        }
        return _favoriteClassDao;
      }
    }
  }

  @Override
  public FavoriteLocationDao favoriteLocationDao() {
    if (_favoriteLocationDao != null) {
      return _favoriteLocationDao;
    } else {
      synchronized(this) {
        if(_favoriteLocationDao == null) {
          _favoriteLocationDao = new FavoriteLocationDao_Impl(this);
        }
        return _favoriteLocationDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public ClassesDao classesDao() {
    if (_classesDao != null) {
      return _classesDao;
    } else {
      synchronized(this) {
        if(_classesDao == null) {
          _classesDao = new ClassesDao_Impl(this);
        }
        return _classesDao;
      }
    }
  }

  @Override
  public ClassInfoDao classInfoDao() {
    if (_classInfoDao != null) {
      return _classInfoDao;
    } else {
      synchronized(this) {
        if(_classInfoDao == null) {
          _classInfoDao = new ClassInfoDao_Impl(this);
        }
        return _classInfoDao;
      }
    }
  }

  @Override
  public GroupExDao groupExDao() {
    if (_groupExDao != null) {
      return _groupExDao;
    } else {
      synchronized(this) {
        if(_groupExDao == null) {
          _groupExDao = new GroupExDao_Impl(this);
        }
        return _groupExDao;
      }
    }
  }

  @Override
  public InstructorDao instructorDao() {
    if (_instructorDao != null) {
      return _instructorDao;
    } else {
      synchronized(this) {
        if(_instructorDao == null) {
          _instructorDao = new InstructorDao_Impl(this);
        }
        return _instructorDao;
      }
    }
  }

  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  // The reservations DAO is created on first use and shared afterwards. Later callers, on any
  // thread, get the same object.
  @Override
  public ReservationsDao reservationsDao() {
    if (_reservationsDao != null) {
      return _reservationsDao;
    } else {
      synchronized(this) {
        if(_reservationsDao == null) {
          _reservationsDao = new ReservationsDao_Impl(this);
        }
        return _reservationsDao;
      }
    }
  }

  // Built against this database like the rest. The saved_filter and saved_participants tables it
  // is named after are both emptied by clearAllTables.
  @Override
  public SavedFilterWithParticipantsDao savedFilterWithParticipantsDao() {
    if (_savedFilterWithParticipantsDao != null) {
      return _savedFilterWithParticipantsDao;
    } else {
      synchronized(this) {
        if(_savedFilterWithParticipantsDao == null) {
          _savedFilterWithParticipantsDao = new SavedFilterWithParticipantsDao_Impl(this);
        }
        return _savedFilterWithParticipantsDao;
      }
    }
  }

  @Override
  public UserActivityDao userActivityDao() {
    if (_userActivityDao != null) {
      return _userActivityDao;
    } else {
      synchronized(this) {
        if(_userActivityDao == null) {
          _userActivityDao = new UserActivityDao_Impl(this);
        }
        return _userActivityDao;
      }
    }
  }

  // This is the last of the eighteen getters. Adding a DAO means adding its abstract method in
  // AppDatabase, a volatile field here and a getter of this same shape.
  @Override
  public UserGroupDao userGroupDao() {
    if (_userGroupDao != null) {
      return _userGroupDao;
    } else {
      synchronized(this) {
        if(_userGroupDao == null) {
          _userGroupDao = new UserGroupDao_Impl(this);
        }
        return _userGroupDao;
      }
    }
  }
}
