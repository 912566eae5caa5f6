/*
 * Declares the app's Room database. Thirty entity classes become thirty tables at schema version
 * 1, no schema file is exported at build time, and eighteen abstract DAO getters are the way into
 * those tables. AppDatabase_Impl extends it: it creates the tables, tracks changes to them for
 * observers and builds each DAO against this database. Fields whose types SQLite lacks pass
 * through the registered Converters class on the way in and out. The version number must stay
 * equal to the one AppDatabase_Impl gives its open-helper delegate.
 */
package com.selrovio.mobileapp.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.selrovio.mobileapp.data.CheckInLocation;
import com.selrovio.mobileapp.data.Class;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.EventCategory;
import com.selrovio.mobileapp.data.FavoriteClass;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.InstructorInfo;
import com.selrovio.mobileapp.data.Program;
import com.selrovio.mobileapp.data.ProgramClassList;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.ProgramSearched;
import com.selrovio.mobileapp.data.UserActivity;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.notifications.NotificationsDeleteStatus;
import com.selrovio.mobileapp.data.notifications.NotificationsReadStatus;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.profile.UserGroup;
import com.selrovio.mobileapp.data.reservation.ReservationFilter;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedFilter;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedParticipant;
import com.selrovio.mobileapp.data.response.GroupEx;
import com.selrovio.mobileapp.data.response.ReservationData;
import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.data.response.notifications.Notifications;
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

/**
 * The app's local database (built by AppAdapter.database()). Lists are stored through Converters.
 * Without a migration, a new version drops and recreates every table.
 */
@Database(entities = {ProfileInfo.class, UserGroup.class, Location.class,
        NotificationCountInfo.class, NotificationsReadStatus.class,
        NotificationsDeleteStatus.class, Notifications.class, UserActivity.class,
        CheckInLocation.class, FavoriteClass.class, FavoriteLocation.class, EventCategory.class,
        EventCalendars.class, Class.class, ClassInfo.class, GroupEx.class, Instructor.class,
        InstructorInfo.class, Program.class, ProgramSearched.class, ProgramInfo.class,
        ProgramClassList.class, ReservationFilter.class, ReservationResourceType.class,
        ReservationResource.class, ReservationLocation.class, ReservationServiceLocation.class,
        ReservationData.class, SavedFilter.class, SavedParticipant.class},
        version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Every DAO getter is abstract. AppDatabase_Impl answers each with one object per database
    // instance, so two calls return the same DAO, bound to this database.
    public abstract UserDao userDao();

    public abstract LocationDao locationDao();

    public abstract NotificationsDao notificationsDao();

    public abstract NotificationsListDao notificationsListDao();

    public abstract NotificationStatusDao notificationStatusDao();

    public abstract CheckInLocationsDao checkInLocationsDao();

    public abstract FavoriteClassDao favoriteClassDao();

    public abstract FavoriteLocationDao favoriteLocationDao();

    public abstract CategoryDao categoryDao();

    public abstract ClassesDao classesDao();

    public abstract ClassInfoDao classInfoDao();

    public abstract GroupExDao groupExDao();

    public abstract InstructorDao instructorDao();

    public abstract ProgramDao programDao();

    // The reservation tables key rows on several columns. A resource is identified by id together
    // with serviceLocationId, locationId and serviceId, so the same resource id can be stored once
    // per such combination.
    public abstract ReservationsDao reservationsDao();

    // saved_participants refers to saved_filter only through an indexed filter_id column with no
    // foreign key. Removing a filter row therefore leaves its participant rows unless they are
    // deleted as well.
    public abstract SavedFilterWithParticipantsDao savedFilterWithParticipantsDao();

    // user_activities rows are keyed on eventId, eventType, date and userId together, with userId
    // stored as text. The same event can appear once for each user, date and type.
    public abstract UserActivityDao userActivityDao();

    // user_group holds one row per user_id and group_id pair. This is separate from the single
    // userGroups text column in users.
    public abstract UserGroupDao userGroupDao();
}
