/*
 * Receives AmbilWarnaDialog results for one preference key and writes the chosen colour through
 * PreferenceStore. One instance is made per click, so the key it writes is fixed at the moment the
 * dialog opens.
 */
package com.zendator.colorfulclock.simplestyle.customview;

import com.zendator.colorfulclock.simplestyle.customview.pickcolor.AmbilWarnaDialog;
import com.zendator.colorfulclock.simplestyle.customview.pickcolor.ColorPickListener;
import com.zendator.colorfulclock.simplestyle.prefs.PreferenceStore;

/**
 * Stores the colour picked for one colour row under that row's key; a cancel stores nothing.
 */
class SettingsColorListener implements ColorPickListener {
    final PreferenceStore store;
    final String key;

    SettingsColorListener(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    /**
     * Left empty so a cancelled dialog leaves the stored colour, and any default, untouched.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onColorSelected(AmbilWarnaDialog dialog, int color) {
        // Goes through PreferenceStore.putInt, so SharedPreferences listeners such as the colour
        // rows see the change.
        store.putInt(key, color);
    }
}
