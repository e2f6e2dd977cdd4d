/*
 * Callback tied to one AdsService: d calls a on the service's shared instance, then stops the
 * service.
 */
package com.zendator.colorfulclock.simplestyle.service;

class AdsStopListener extends com.google.android.gms.ads.a_2 {
    final AdsService service;

    AdsStopListener(AdsService service) {
        this.service = service;
    }

    @Override
    public void d() {
        service.interstitialAd.a();
        service.stopSelf();
    }
}
