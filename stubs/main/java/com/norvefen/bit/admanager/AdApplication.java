// Stand-in for the maker's ad library (com.norvefen.bit.admanager), which no registry serves:
// the application class that holds the one Admanager the screens use.
package com.norvefen.bit.admanager;

import android.app.Application;

public class AdApplication extends Application {
	private final Admanager admanager = new Admanager();

	public Admanager getAdmanager() {
		return admanager;
	}
}
