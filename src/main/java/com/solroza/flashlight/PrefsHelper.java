/*
 * Static wrappers over the private SharedPreferences file named "MainActivity", read and written
 * by the activity and the widget; writes use apply(), so in-memory values change at once while the
 * disk write is queued.
 */
package com.solroza.flashlight;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The boxed Long is unboxed when stored, so passing null throws NullPointerException.
     */
    static void putLong(Context context, String key, Long value) {
        SharedPreferences prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }

    static boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, def);
    }

    static long getLong(Context context, String key, Long def) {
        SharedPreferences prefs = context.getSharedPreferences("MainActivity",  Context.MODE_PRIVATE);
        return prefs.getLong(key, def);
    }
}
