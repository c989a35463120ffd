package facein.vidandau.com.feeds.ads;

/**
 * Told by an {@link AdmobFetcherBase} when its number of fetched ads changes.
 */
public interface AdmobListener {

    void onAdCountChanged();
}
