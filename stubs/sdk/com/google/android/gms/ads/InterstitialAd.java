// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private final AdLoad load = new AdLoad();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        load.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        load.start();
    }

    public boolean isLoaded() {
        return load.loaded;
    }

    /** Logs the ad as shown, if loaded; it is then no longer loaded, as after a show on a device. */
    public void show() {
        if (load.loaded) {
            Log.i("InterstitialAd", "Interstitial ad shown: " + load.adUnitId);
            load.loaded = false;
        }
    }
}
