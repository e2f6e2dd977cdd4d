// Stand-in for the ads SDK's interstitial ad (the SDK can't be had here), with no network: a load
// reports d() to the listener on the main thread, a show logs that the ad was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class g_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String unitId;
    private a_2 listener;

    /**
     * The context is ignored in this stub, unlike the SDK's interstitial, which keeps it to load
     * and show the ad.
     */
    public g_2(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(d_2.Request request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        Log.i("Ads", "interstitial " + unitId + " shown");
    }
}
