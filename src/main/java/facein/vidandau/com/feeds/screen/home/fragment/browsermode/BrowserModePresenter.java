/*
 * Presenter contract for the browser-mode screen, adding nothing to BasePresenter.
 */
package facein.vidandau.com.feeds.screen.home.fragment.browsermode;

import facein.vidandau.com.feeds.base.BasePresenter;

public interface BrowserModePresenter extends BasePresenter {
}
