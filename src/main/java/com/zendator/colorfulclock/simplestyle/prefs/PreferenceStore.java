/*
 * Writes ints into the app's default SharedPreferences, the same file that the settings screen
 * reads.
 */
package com.zendator.colorfulclock.simplestyle.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes to the default SharedPreferences, which the wallpaper engine and the colour rows listen to.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // readers in the same process see the new value immediately.
        preferences.edit().putInt(key, value).apply();
    }
}
