/*
 * View contract for the browser-mode screen, adding nothing beyond BaseView.
 */
package facein.vidandau.com.feeds.screen.home.fragment.browsermode;

import facein.vidandau.com.feeds.base.BaseView;

public interface BrowserModeView extends BaseView<BrowserModePresenter> {
}
