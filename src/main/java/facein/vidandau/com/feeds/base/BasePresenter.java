package facein.vidandau.com.feeds.base;

/**
 * Marker for the presenters that a BaseView makes in onCreatePresenter.
 */
public interface BasePresenter {
}
