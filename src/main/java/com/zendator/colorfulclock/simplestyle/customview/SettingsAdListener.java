/*
 * Holds a ColorfulClockSetting and, when the overridden d() runs, calls a() on that setting's
 * interstitialAd field.
 */
package com.zendator.colorfulclock.simplestyle.customview;

class SettingsAdListener extends com.google.android.gms.ads.a_2 {
    final ColorfulClockSetting settings;

    SettingsAdListener(ColorfulClockSetting setting) {
        this.settings = setting;
    }

    @Override
    public void d() {
        settings.interstitialAd.a();
    }
}
