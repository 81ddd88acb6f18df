// Stand-in for the maker's ad library (com.norvefen.bit.admanager), which no registry serves:
// opens this app's store page and shares the app's name.
package com.norvefen.bit.admanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utils {
	public static void rateThisApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public static void share(Activity activity, String appName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, appName + ": market://details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, appName));
	}
}
