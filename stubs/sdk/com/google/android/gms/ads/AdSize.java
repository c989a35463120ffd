// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads;

/** Sizes in dp; only the height is used, the ad view takes its parent's width. */
public final class AdSize {

    final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }
}
