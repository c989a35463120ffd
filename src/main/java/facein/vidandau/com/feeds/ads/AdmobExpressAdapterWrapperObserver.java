package facein.vidandau.com.feeds.ads;

import android.database.DataSetObserver;

/**
 * Forwards data set changes of the wrapped adapter to the {@link AdmobExpressAdapterWrapper}.
 */
class AdmobExpressAdapterWrapperObserver extends DataSetObserver {

    final AdmobExpressAdapterWrapper wrapper;

    AdmobExpressAdapterWrapperObserver(AdmobExpressAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Each callback goes to the wrapper unchanged, so the wrapper's observers follow the wrapped
     * adapter.
     */
    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        wrapper.notifyDataSetInvalidated();
    }
}
