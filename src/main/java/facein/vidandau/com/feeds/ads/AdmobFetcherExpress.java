package facein.vidandau.com.feeds.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches native express ads one at a time, each request once the previous one has loaded or
 * failed, until it has made as many requests as its number of ads to fetch.
 */
public class AdmobFetcherExpress extends AdmobFetcherBase {

    private final List<NativeExpressAdView> mFetchedAds = new ArrayList<>();
    private NativeExpressAdView mLoadingAd;
    private AdSize mAdSize;
    private int mNoOfAdsToFetch;

    public void setAdSize(AdSize adSize)
    {
        mAdSize = adSize;
    }

    /**
     * Sets how many requests, loaded or failed, to make. Read before each request.
     */
    public synchronized void setNoOfAdsToFetch(int noOfAdsToFetch)
    {
        mNoOfAdsToFetch = noOfAdsToFetch;
    }

    @Override
    public synchronized void prefetchAds(Context context)
    {
        super.prefetchAds(context);
        fetchNextAd();
    }

    /**
     * Returns a fetched ad, index below {@link #getFetchedAdsCount()}.
     */
    public synchronized NativeExpressAdView getAdForIndex(int index)
    {
        return mFetchedAds.get(index);
    }

    /**
     * Also drops the fetched ads and the ad being loaded, whose result is then ignored.
     */
    @Override
    public synchronized void destroyAllAds()
    {
        if (mLoadingAd != null)
        {
            mLoadingAd.setAdListener(null);
            mLoadingAd = null;
        }
        mFetchedAds.clear();
        super.destroyAllAds();
    }

    private void fetchNextAd()
    {
        Context context = mContext.get();
        if (context == null || mLoadingAd != null || mNoOfFetchedAds + mFetchFailCount >= mNoOfAdsToFetch)
        {
            return;
        }
        final NativeExpressAdView adView = new NativeExpressAdView(context);
        adView.setAdUnitId(getAdmobReleaseUnitId());
        adView.setAdSize(mAdSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onFetched(adView, true);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onFetched(adView, false);
            }
        });
        mLoadingAd = adView;
        adView.loadAd(getAdRequest());
    }

    private synchronized void onFetched(NativeExpressAdView adView, boolean loaded)
    {
        mLoadingAd = null;
        if (loaded)
        {
            mFetchedAds.add(adView);
            mNoOfFetchedAds++;
            notifyObserversOfAdSizeChange();
        }
        else
        {
            mFetchFailCount++;
        }
        fetchNextAd();
    }
}
