package com.selrovio.mobileapp.general;

import android.content.Context;
import android.content.res.Resources;

import androidx.room.Room;

import com.selrovio.mobileapp.db.AppDatabase;
import com.selrovio.mobileapp.network.ApiManager;
import com.selrovio.mobileapp.network.IClubApi;
import com.selrovio.mobileapp.prefs.PreferencesManager;

/**
 * Static holder for app-wide objects. Every accessor except setApplicationContext throws
 * IllegalStateException until the application context has been set.
 */
public final class AppAdapter {

    private static final String databaseName = "club-automation.db";

    private static BaseApplication applicationContext;
    private static PreferencesManager preferences;
    private static IClubApi clubApi;
    private static AppDatabase database;
    private static Resources resources;

    private AppAdapter() {
    }

    // Set by BaseApplication when the app starts
    synchronized static void setApplicationContext(BaseApplication context) {
        AppAdapter.applicationContext = context;
        // A new application (a new process, or a new test run) starts without the old one's instances.
        preferences = null;
        clubApi = null;
        database = null;
        resources = null;
    }

    /**
     * Rechecked on every call, so early callers fail loudly instead of getting null.
     */
    public static Context context() {
        checkAppIsInit();
        return applicationContext;
    }

    public static Resources resources() {
        if (resources == null) {
            checkAppIsInit();
            resources = applicationContext.getResources();
        }
        return resources;
    }

    public static PreferencesManager prefs() {
        if (preferences == null) {
            checkAppIsInit();
            preferences = new PreferencesManager(applicationContext);
        }
        return preferences;
    }

    /**
     * Built lazily on first use. Callers that keep the returned reference keep the old instance
     * after reinitApi.
     */
    public static IClubApi serverApi() {
        if (clubApi == null) {
            reinitApi();
        }
        return clubApi;
    }

    /**
     * Always replaces the cached instance, even when one already exists.
     */
    public static void reinitApi() {
        checkAppIsInit();
        clubApi = ApiManager.getNewInstance().getClubApi();
    }

    public static AppDatabase database() {
        if (database == null) {
            checkAppIsInit();
            // When the schema version changes without a migration, Room drops and recreates the
            // tables, losing stored data. Main-thread queries are permitted instead of throwing.
            database = Room.databaseBuilder(applicationContext, AppDatabase.class, databaseName)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    private static void checkAppIsInit() {
        if (applicationContext == null) {
            throw new IllegalStateException("Application adapter was not initialized");
        }
    }
}
