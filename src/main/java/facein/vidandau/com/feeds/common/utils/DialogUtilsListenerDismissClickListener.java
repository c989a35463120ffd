/*
 * Runs an optional wrapped click listener, then always dismisses the dialog.
 */
package facein.vidandau.com.feeds.common.utils;

import android.content.DialogInterface;

final class DialogUtilsListenerDismissClickListener implements DialogInterface.OnClickListener {

	final DialogInterface.OnClickListener listener;

	DialogUtilsListenerDismissClickListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A null listener is allowed, and the dialog still closes.
		if (listener != null) {
			listener.onClick(dialog, which);
		}
		dialog.dismiss();
	}
}
