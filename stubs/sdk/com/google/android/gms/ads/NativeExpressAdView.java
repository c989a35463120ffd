// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.content.Context;

/** Made in code, as high as its AdSize. Not an AdView in the real SDK; here it shares its code. */
public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context) {
        super(context, null);
    }

    public void setAdSize(AdSize adSize) {
        setHeightDp(adSize.height);
    }
}
