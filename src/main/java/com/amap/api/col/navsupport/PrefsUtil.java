/*
 * Reads and writes settings in one private SharedPreferences file. Each call fetches the file
 * again from the context, so any context of the app reaches the same values; missing keys read as
 * the default, an empty string or 0.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The package's settings, kept in one SharedPreferences file.
 */
public final class PrefsUtil {
    private static final String NAME = "navsupport";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    /**
     * Stores a Boolean, Integer, Long or String by its type; null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // The order of these checks picks the typed setter; a value matching none of the three
        // types is cast to String, and null passes that cast.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, while the new value is readable at once in this
        // process.
        editor.apply();
    }
}
