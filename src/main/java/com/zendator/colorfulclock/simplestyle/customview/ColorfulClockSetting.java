/*
 * Shows the wallpaper's preference screen and handles clicks on colour rows itself. onCreate loads
 * the screen from XML and configures the object held in interstitialAd before any click can
 * arrive. A BaseColorPreference click opens AmbilWarnaDialog seeded with that row's stored colour;
 * its SettingsColorListener writes the pick back through PreferenceStore. Every other row goes to
 * the platform handling.
 */
package com.zendator.colorfulclock.simplestyle.customview;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.g_2;
import com.zendator.colorfulclock.simplestyle.R;
import com.zendator.colorfulclock.simplestyle.customview.clock.BaseColorPreference;
import com.zendator.colorfulclock.simplestyle.customview.pickcolor.AmbilWarnaDialog;
import com.zendator.colorfulclock.simplestyle.prefs.PreferenceStore;

/**
 * The wallpaper's settings; a colour row opens the colour picker for its key, and an interstitial
 * ad shows once loaded.
 */
public class ColorfulClockSetting extends PreferenceActivity {
    g_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // Each call below passes something into the object built here; the listener gets this
        // activity.
        interstitialAd = new g_2(this);
        interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.a(new d_2().a());
        interstitialAd.a(new SettingsAdListener(this));
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference instanceof BaseColorPreference) {
            String key = preference.getKey();
            // Same default as the colour rows and the wallpaper engine.
            int color = preference.getSharedPreferences().getInt(key, -480215839);
            // Returning true marks the click as consumed, so the platform does not also handle a
            // colour row.
            new AmbilWarnaDialog(this, color, new SettingsColorListener(new PreferenceStore(this), key)).show();
            return true;
        }
        // Rows that are not colour rows, such as the image-choice rows, keep the default click
        // handling.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
