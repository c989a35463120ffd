/*
 * Wraps a RecyclerView adapter on the same plan as the ListView wrapper. AdmobAdPlacement maps
 * each position to an ad index or an item index, and ad positions report VIEW_TYPE_AD. Other
 * positions forward creation and binding to the wrapped adapter with the item index. The setters
 * fill the placement and fetcher before setAdapter starts fetching, and every new ad triggers a
 * full notifyDataSetChanged.
 */
package facein.vidandau.com.feeds.ads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/**
 * A RecyclerView adapter that mixes native express ad rows into a wrapped adapter's items, placed
 * by {@link AdmobAdPlacement}. Ad rows are {@link ViewWrapper}s of view type {@link #VIEW_TYPE_AD}.
 */
public class AdmobRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdmobListener {

    /**
     * The wrapped adapter must not use this value as a view type of its own, or its rows would be
     * given ad holders.
     */
    public static final int VIEW_TYPE_AD = Integer.MAX_VALUE;

    private final Context mContext;
    final AdmobAdPlacement mPlacement = new AdmobAdPlacement();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public AdmobRecyclerAdapterWrapper(Context context) {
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
        mPlacement.fetcher.setNoOfAdsToFetch(limitOfAds);
    }

    /** Call once, after the setters: it starts fetching the ads. */
    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // The unchecked cast lets holders pass through. Each holder handed back to the wrapped
        // adapter was made by it, because view types route creation.
        mAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        adapter.registerAdapterDataObserver(new AdmobRecyclerAdapterWrapperObserver(this));
        mPlacement.fetcher.prefetchAds(mContext);
    }

    @Override
    public void onAdCountChanged() {
        // A full refresh is needed, since one more ad shifts every later item down a row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + mPlacement.getAdsCount(mAdapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = mAdapter.getItemCount();
        // Example: first ad at 0, one item between ads, three items and one ad fetched give 1 ad
        // row. Position 2 then has offset 2 but ad index 1, which is not below 1, so it is item 1.
        return mPlacement.getAdIndex(position, itemCount) >= 0
                ? VIEW_TYPE_AD : mAdapter.getItemViewType(mPlacement.getItemIndex(position, itemCount));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_AD
                ? new ViewWrapper<FrameLayout>(new FrameLayout(parent.getContext())) : mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemCount = mAdapter.getItemCount();
        int adIndex = mPlacement.getAdIndex(position, itemCount);
        if (adIndex >= 0) {
            mPlacement.bindAdRow((ViewGroup) holder.itemView, adIndex);
        } else {
            mAdapter.onBindViewHolder(holder, mPlacement.getItemIndex(position, itemCount));
        }
    }
}
