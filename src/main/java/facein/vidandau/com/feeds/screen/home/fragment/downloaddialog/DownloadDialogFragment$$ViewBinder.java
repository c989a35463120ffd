/*
 * Attaches click listeners to the dialog's cancel, play and download views, and each listener
 * calls the matching method on the fragment. No fields are bound, so unbind has nothing to clear.
 */
package facein.vidandau.com.feeds.screen.home.fragment.downloaddialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import facein.vidandau.com.feeds.R;

// Generated code from Butter Knife. Do not modify!
public class DownloadDialogFragment$$ViewBinder<T extends facein.vidandau.com.feeds.screen.home.fragment.downloaddialog.DownloadDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_dialog_tvCancel, "method 'doCancel'");
    // Butter Knife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.download_dialog_tvPlay, "method 'doPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.download_dialog_tvDownload, "method 'doDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doDownload();
      }
    });
  }

  /**
   * This is left empty because bind only set listeners and stored no view references on the
   * target.
   */
  @Override public void unbind(T target) {
  }
}
