package facein.vidandau.com.feeds.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.NativeExpressAdView;

/**
 * The position rule of both wrappers. Ad rows go at firstAdIndex and then after every
 * noOfDataBetweenAds items, at most limitOfAds and at most as many as the fetcher has fetched.
 * An ad row always has an item after it: no ad follows the last item.
 */
class AdmobAdPlacement {

    final AdmobFetcherExpress fetcher = new AdmobFetcherExpress();
    int firstAdIndex;
    int noOfDataBetweenAds = 1;
    int limitOfAds;

    int getAdsCount(int itemCount) {
        int slots = itemCount > firstAdIndex ? (itemCount - firstAdIndex - 1) / noOfDataBetweenAds + 1 : 0;
        return Math.min(slots, Math.min(limitOfAds, fetcher.getFetchedAdsCount()));
    }

    /** Returns the index among the ads of the ad row at position, or -1 for an item row. */
    int getAdIndex(int position, int itemCount) {
        int offset = position - firstAdIndex;
        int adIndex = offset / (noOfDataBetweenAds + 1);
        boolean isAd = offset >= 0 && offset % (noOfDataBetweenAds + 1) == 0 && adIndex < getAdsCount(itemCount);
        return isAd ? adIndex : -1;
    }

    int getItemIndex(int position, int itemCount) {
        int offset = position - firstAdIndex;
        return offset < 0 ? position : position - Math.min(getAdsCount(itemCount), offset / (noOfDataBetweenAds + 1) + 1);
    }

    /** Moves the fetched ad into the row, which then holds only it. */
    void bindAdRow(ViewGroup row, int adIndex) {
        NativeExpressAdView adView = fetcher.getAdForIndex(adIndex);
        if (adView.getParent() != row) {
            row.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            row.addView(adView);
        }
    }
}
