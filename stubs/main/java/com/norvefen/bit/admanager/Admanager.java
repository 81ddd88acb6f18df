// Stand-in for the maker's ad library (com.norvefen.bit.admanager), which no registry serves:
// it shows no ad and lets the screens go on.
package com.norvefen.bit.admanager;

import android.app.Activity;
import android.preference.PreferenceFragment;
import android.view.View;

public class Admanager {
	public void loadBanner(Activity activity, View view, String bannerId) {
	}

	public void reloadInterstitial(Activity activity, String fullpageId) {
	}

	public void showInterstitial(Activity activity) {
	}

	public void setPreferenceData(PreferenceFragment fragment, String key) {
	}
}
