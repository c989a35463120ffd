/*
 * Opens the system wireless settings screen when a dialog button is clicked.
 */
package facein.vidandau.com.feeds.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class DialogUtilsSettingsClickListener implements DialogInterface.OnClickListener {

	final Activity activity;

	DialogUtilsSettingsClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No screen opens once the activity is finishing, and this listener never dismisses the
		// dialog itself.
		if (!activity.isFinishing()) {
			activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
}
