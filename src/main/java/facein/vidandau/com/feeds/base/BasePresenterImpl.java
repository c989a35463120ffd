package facein.vidandau.com.feeds.base;

import android.content.Context;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    private final V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Null once a fragment view is detached from its activity.
     */
    public Context getViewContext() {
        return view.getViewContext();
    }
}
