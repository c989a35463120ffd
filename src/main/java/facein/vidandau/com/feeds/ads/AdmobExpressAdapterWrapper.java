/*
 * Wraps a ListView adapter so that each position maps, through the shared AdmobAdPlacement, to
 * either an ad index or an index into the wrapped items. Every BaseAdapter call is then forwarded
 * on that basis. The setters only fill the placement and its fetcher, and setAdapter then starts
 * the fetch. Each fetched ad reaches onAdCountChanged, which redraws the list so that an ad row
 * can appear.
 */
package facein.vidandau.com.feeds.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/**
 * A ListView adapter that mixes native express ad rows into a wrapped adapter's items, placed by
 * {@link AdmobAdPlacement}. Ad rows have their own view type, the wrapped adapter's type count.
 */
public class AdmobExpressAdapterWrapper extends BaseAdapter implements AdmobListener {

    private final Context mContext;
    final AdmobAdPlacement mPlacement = new AdmobAdPlacement();
    private BaseAdapter mAdapter;

    public AdmobExpressAdapterWrapper(Context context) {
        mContext = context;
        mPlacement.fetcher.addListener(this);
    }

    public void setAdsUnitId(String adsUnitId) {
        mPlacement.fetcher.setAdmobReleaseUnitId(adsUnitId);
    }

    public void setAdSize(AdSize adSize) {
        mPlacement.fetcher.setAdSize(adSize);
    }

    public void setFirstAdIndex(int firstAdIndex) {
        mPlacement.firstAdIndex = firstAdIndex;
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        mPlacement.noOfDataBetweenAds = noOfDataBetweenAds;
    }

    public void setLimitOfAds(int limitOfAds) {
        mPlacement.limitOfAds = limitOfAds;
        // The same number caps both the ad rows shown and the requests the fetcher makes.
        mPlacement.fetcher.setNoOfAdsToFetch(limitOfAds);
    }

    /** Call once, after the setters: it starts fetching the ads. */
    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        adapter.registerDataSetObserver(new AdmobExpressAdapterWrapperObserver(this));
        mPlacement.fetcher.prefetchAds(mContext);
    }

    @Override
    public void onAdCountChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: firstAdIndex 2, three items between ads, ten items and five ads fetched give
        // (10 - 2 - 1) / 3 + 1 = 3 ad rows, so 13 rows, with ads at positions 2, 6 and 10.
        return mAdapter.getCount() + mPlacement.getAdsCount(mAdapter.getCount());
    }

    @Override
    public Object getItem(int position) {
        int adIndex = adIndex(position);
        return adIndex >= 0 ? mPlacement.fetcher.getAdForIndex(adIndex) : mAdapter.getItem(itemIndex(position));
    }

    @Override
    public long getItemId(int position) {
        return adIndex(position) >= 0 ? -1 : mAdapter.getItemId(itemIndex(position));
    }

    @Override
    public int getViewTypeCount() {
        // Wrapped types run from 0 to count - 1, so the count itself is free for ad rows.
        return mAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return adIndex(position) >= 0 ? mAdapter.getViewTypeCount() : mAdapter.getItemViewType(itemIndex(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int adIndex = adIndex(position);
        if (adIndex < 0) {
            return mAdapter.getView(itemIndex(position), convertView, parent);
        }
        // ListView recycles a row only into a row of the same view type, so a convertView here is
        // an ad row that was built below.
        ViewGroup row = convertView != null ? (ViewGroup) convertView : new FrameLayout(parent.getContext());
        mPlacement.bindAdRow(row, adIndex);
        return row;
    }

    private int adIndex(int position) {
        return mPlacement.getAdIndex(position, mAdapter.getCount());
    }

    private int itemIndex(int position) {
        return mPlacement.getItemIndex(position, mAdapter.getCount());
    }
}
