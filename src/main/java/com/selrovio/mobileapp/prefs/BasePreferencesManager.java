/*
 * Wraps one private SharedPreferences file, named by the caller, with typed save and load helpers
 * for subclasses and callers in this package. Each save opens a new Editor and calls commit(),
 * which writes synchronously, so the value is on disk by the time the method returns. Objects are
 * stored as Gson JSON strings and read back by class. getSettings hands out the underlying
 * instance.
 */
package com.selrovio.mobileapp.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

/**
 * Silences the lint checks about editor commits and about calling commit() instead of apply().
 */
@SuppressLint("CommitPrefEdits, ApplySharedPref")
class BasePreferencesManager {

    private final SharedPreferences mSettings;

    private final Gson mGson = new Gson();

    BasePreferencesManager(Context context, String filename) {
        mSettings = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    // Objects are stored as JSON strings
    void saveObject(String key, Object data) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.remove(key);
        editor.putString(key, mGson.toJson(data));
        editor.commit();
    }

    Object loadObject(String key, Class clazz) {
        // A missing key yields an empty string, which Gson parses to null, so callers get null
        // rather than an exception. Callers must cast the Object result themselves.
        String json = mSettings.getString(key, "");
        return mGson.fromJson(json, clazz);
    }


    void saveString(String key, String data) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(key, data);
        editor.commit();
    }

    void saveInt(String key, int data) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(key, data);
        editor.commit();
    }

    void saveBoolean(String key, boolean data) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean(key, data);
        editor.commit();
    }

    void saveLong(String key, long data) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong(key, data);
        editor.commit();
    }

    private void setStringSet(String key, Set<String> data) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putStringSet(key, data);
        editor.commit();
    }


    String loadString(String key, String defaultVal) {
        return mSettings.getString(key, defaultVal);
    }

    int loadInt(String key, int defaultVal) {
        return mSettings.getInt(key, defaultVal);
    }

    boolean loadBoolean(String key, boolean defaultVal) {
        return mSettings.getBoolean(key, defaultVal);
    }


    long loadLong(String key, long defaultVal) {
        return mSettings.getLong(key, defaultVal);
    }

    private Set<String> getStringSet(String key, Set<String> defaultVal) {
        return mSettings.getStringSet(key, defaultVal);
    }


    void remove(String key) {
        // This is the same synchronous commit the save methods use, so the key is gone when this
        // returns.
        mSettings.edit().remove(key).commit();
    }

    /**
     * Gives callers the raw preferences, for example to read keys or register change listeners
     * outside these helpers.
     */
    public SharedPreferences getSettings() {
        return mSettings;
    }

}
