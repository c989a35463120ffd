package facein.vidandau.com.feeds.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AdmobFetcherBase {

    private final String TAG = AdmobFetcherBase.class.getCanonicalName();

    protected List<AdmobListener> mAdNativeListeners;

    /**
     * Starts as an empty weak reference rather than null, so get() can be called before
     * prefetchAds and simply returns null.
     */
    protected WeakReference<Context> mContext;
    protected String admobReleaseUnitId;
    protected ArrayList<String> testDeviceId;

    protected int mNoOfFetchedAds;
    protected int mFetchFailCount;


    public AdmobFetcherBase() {
        mAdNativeListeners = new ArrayList<>();
        mContext = new WeakReference<>(null);
        testDeviceId = new ArrayList<>();
    }


    public String getAdmobReleaseUnitId() {
        return admobReleaseUnitId;
    }

    public void setAdmobReleaseUnitId(String admobReleaseUnitId) {
        this.admobReleaseUnitId = admobReleaseUnitId;
    }

    public ArrayList<String> getTestDeviceIds() {
        return testDeviceId;
    }

    public void addTestDeviceId(String testDeviceId) {
        this.testDeviceId.add(testDeviceId);
    }




    /**
     * Registers a {@link AdmobListener}.
     * @param listener Registered callback
     */
    public synchronized void addListener(AdmobListener listener)
    {
        mAdNativeListeners.add(listener);
    }


    /**
     * Returns the number of successfully fetched ads.
     * @return The number of successfully fetched ads.
     */
    public synchronized int getFetchedAdsCount()
    {
        return mNoOfFetchedAds;
    }


    /**
     * Keeps a weak reference to the context used for fetching ads.
     * @param context Current Context.
     */
    public synchronized void prefetchAds(Context context)
    {
        // Only the reference is replaced. A null context leaves the same state as destroyAllAds
        // does.
        mContext = new WeakReference<Context>(context);
    }


    /**
     * Resets both counters and clears the context, then tells listeners the count changed. The
     * context stays null until prefetchAds runs again.
     */
    public synchronized void destroyAllAds()
    {
        mFetchFailCount = 0;
        mNoOfFetchedAds = 0;

        mContext.clear();

        notifyObserversOfAdSizeChange();
    }


    /**
     * Not synchronized itself. Callers inside synchronized methods hold the lock while listeners
     * run, and addListener takes the same lock.
     */
    protected void notifyObserversOfAdSizeChange()
    {
        for (AdmobListener listener : mAdNativeListeners)
        {
            listener.onAdCountChanged();
        }
    }




    /**
     * Builds an {@link AdRequest} with the registered test devices.
     * @return AdRequest with the registered test devices.
     */
    protected synchronized AdRequest getAdRequest()
    {
        AdRequest.Builder adBldr = new AdRequest.Builder();

        if (!getTestDeviceIds().isEmpty())
        {
            for (String deviceId : getTestDeviceIds())
            {
                adBldr.addTestDevice(deviceId);
            }
        }

        return adBldr.build();
    }



}
