// Stand-in for Google Mobile Ads (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner shown as a coloured box, 50 dp high under wrap_content. It reads no XML attributes. */
public class AdView extends View {

    private final AdLoad load = new AdLoad();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFC107);
        setHeightDp(50);
    }

    void setHeightDp(int heightDp) {
        setMinimumHeight(Math.round(heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        load.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        load.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
