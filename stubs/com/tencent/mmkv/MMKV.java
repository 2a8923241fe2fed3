// Stand-in for MMKV (com.tencent:mmkv). Maven serves it, but its store is a native library built
// for Android devices only, which can't load on the JVM that runs the app here under Robolectric.
// This keeps the members the app calls, each store backed by the app's SharedPreferences file
// "mmkv.<id>", so values last as MMKV's do.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Remembers the application context the stores live in; returns the stores' folder. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return open(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String id) {
        return open("mmkv." + id);
    }

    private static MMKV open(String name) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        preferences.edit().clear().commit();
    }

    /** The values live in the preferences file, which keeps no separate cache to drop. */
    public void clearMemoryCache() {
    }

    /** The stored string, null when none is stored. */
    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    /** The stored keys, null when the store is empty. */
    public String[] allKeys() {
        java.util.Set<String> keys = preferences.getAll().keySet();
        return keys.isEmpty() ? null : keys.toArray(new String[0]);
    }
}
