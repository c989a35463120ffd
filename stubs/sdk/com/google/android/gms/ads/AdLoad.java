// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * One ad's loading, for the ad views and InterstitialAd: the result comes on the main looper a
 * second after the request. With an ad unit id the ad loads, without one it fails.
 */
class AdLoad implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    String adUnitId;
    AdListener listener;
    boolean loaded;

    void start() {
        loaded = false;
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (listener != null && loaded) {
            listener.onAdLoaded();
        } else if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }
}
