/*
 * Base of the activities: onCreate sets the subclass's layout, binds its annotated views, then
 * asks for the presenter. So the presenter and the bound views are ready once a subclass's
 * super.onCreate returns.
 */
package facein.vidandau.com.feeds.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView<P> {

    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = onCreatePresenter();
    }

    protected abstract int getLayoutId();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
