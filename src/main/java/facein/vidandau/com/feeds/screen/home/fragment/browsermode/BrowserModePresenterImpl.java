/*
 * Presenter for the browser-mode screen that only passes its view to the base class and defines no
 * behaviour of its own.
 */
package facein.vidandau.com.feeds.screen.home.fragment.browsermode;

import facein.vidandau.com.feeds.base.BasePresenterImpl;

public class BrowserModePresenterImpl extends BasePresenterImpl<BrowserModeView> implements BrowserModePresenter {

    public BrowserModePresenterImpl(BrowserModeView view) {
        super(view);
    }
}
