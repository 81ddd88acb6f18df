/*
 * Live wallpaper service that runs a NameLWP libGDX application with touch input enabled and
 * releases that application when the service is destroyed.
 */
package com.norvefen.bit.name.lwp;

import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.veldara.lwp.NameLWP;

public class Wallpaper extends AndroidLiveWallpaperService {
	NameLWP launch;
	@Override
	public void onCreateApplication() {
        		launch=new NameLWP(this);
        		// Touch events are off by default; the Tap and Swipe settings need them.
        		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        		config.getTouchEventsForLiveWallpaper = true;
                initialize(launch, config);
		super.onCreateApplication();
	}
	
	@Override
	public void onDestroy() {
		Log.i("TAG","destroy called");
		// The NameLWP instance is disposed before the service's own teardown runs.
		launch.dispose();
		super.onDestroy();
	}
}
