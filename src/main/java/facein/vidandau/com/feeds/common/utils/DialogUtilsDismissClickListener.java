/*
 * Closes the dialog it is attached to, whichever button was pressed.
 */
package facein.vidandau.com.feeds.common.utils;

import android.content.DialogInterface;

final class DialogUtilsDismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
