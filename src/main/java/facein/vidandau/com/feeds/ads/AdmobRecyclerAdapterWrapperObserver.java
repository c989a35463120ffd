package facein.vidandau.com.feeds.ads;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards data set changes of the wrapped adapter to the {@link AdmobRecyclerAdapterWrapper}.
 */
class AdmobRecyclerAdapterWrapperObserver extends RecyclerView.AdapterDataObserver {
    
    final AdmobRecyclerAdapterWrapper wrapper;
    
    AdmobRecyclerAdapterWrapperObserver(AdmobRecyclerAdapterWrapper wrapper) {
        super();
        this.wrapper = wrapper;
    }
    
    /**
     * Only whole-set changes reach the wrapper. The range callbacks keep their empty defaults and
     * are not relayed.
     */
    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }
}
