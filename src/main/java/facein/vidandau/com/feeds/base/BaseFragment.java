/*
 * Base of the tab fragments: onCreateView inflates the subclass's layout, binds its views and
 * makes the presenter, and onViewCreated then hands over to the subclass.
 */
package facein.vidandau.com.feeds.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A tab of activity A: onPrepareLayout runs once the views are bound, and again whenever the
 * activity reloads its tabs.
 */
public abstract class BaseFragment<P extends BasePresenter, A extends BaseActivity> extends Fragment implements BaseView<P> {

    private P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = onCreatePresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPrepareLayout();
    }

    protected abstract int getLayoutId();

    public abstract void onPrepareLayout();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        // The activity, or null while the fragment is not attached to one.
        return getActivity();
    }
}
