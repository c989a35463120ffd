/*
 * Wires a PageDetailActivity to its layout. bind looks up the video list and message text views by
 * resource id through the finder and stores them in the activity's fields. It also attaches a
 * debounced click handler to the back view that calls doBack. unbind later clears the two stored
 * fields.
 */
package facein.vidandau.com.feeds.screen.pagedetail;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import facein.vidandau.com.feeds.R;

public class PageDetailActivity$$ViewBinder<T extends PageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has the id, and the quoted text names the target member
    // in that error.
    view = finder.findRequiredView(source, R.id.lv_video_list, "field 'lvVideo'");
    target.lvVideo = finder.castView(view, R.id.lv_video_list, "field 'lvVideo'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.back, "method 'doBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doBack();
        }
      });
  }

  /**
   * The back view is never stored in a field, so only the two view fields need clearing here.
   */
  @Override public void unbind(T target) {
    target.lvVideo = null;
    target.tvMessage = null;
  }
}
