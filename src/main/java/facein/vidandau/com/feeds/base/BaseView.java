/*
 * A screen makes its own presenter and supplies the Context that presenter uses.
 */
package facein.vidandau.com.feeds.base;

import android.content.Context;

public interface BaseView<P extends BasePresenter> {
    P onCreatePresenter();

    Context getViewContext();
}
