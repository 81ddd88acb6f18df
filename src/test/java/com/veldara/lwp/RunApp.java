/*
 * Runs as a single test that finds the launcher activity through the package manager's launch
 * intent, builds it, and prints its title and the text of its four buttons. It then starts a
 * 1080x1920 wallpaper with whatever settings are stored and prints each letter's character and
 * position for three frames. After a double tap at (500, 900) it draws 50 frames about 20 ms
 * apart, prints the background colour and destroys the service.
 */
package com.veldara.lwp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;

import com.jalnedex.BasePattern;
import com.norvefen.bit.name.lwp.R;
import com.norvefen.bit.name.lwp.WallpaperSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: mvn -B test -Dtest=RunApp. Opens the launcher screen and the wallpaper, and prints what they show. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// If the launch target is not an Activity, asSubclass throws ClassCastException. A package
		// with no launch intent gives null here, and the getComponent call then fails.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity launcher = Robolectric.buildActivity(screen, launch).setup().get();
		System.out.println("Screen: " + launcher.getTitle());
		for (int id : new int[] {R.id.setwallpaper, R.id.settings, R.id.rate, R.id.share})
			System.out.println("  [" + ((Button) launcher.findViewById(id)).getText() + "]");

		WallpaperSystem wallpaper = new WallpaperSystem().start(1080, 1920);
		NameLWP lwp = (NameLWP) wallpaper.service.get().getLiveWallpaper().getApplicationListener();
		System.out.println("Wallpaper, default settings:");
		for (int frame = 0; frame < 3; frame++) {
			wallpaper.drawFrame();
			StringBuilder letters = new StringBuilder();
			for (BasePattern letter : lwp.basePatterns)
				letters.append(String.format(" %s(%.0f,%.0f)", letter.getChar(), letter.getPosX(), letter.getPosY()));
			System.out.println("  frame " + frame + ", background " + StaticKeyboardHandler.BG_COLOR + ":" + letters);
		}
		for (int tap = 0; tap < 2; tap++) {
			wallpaper.touch(MotionEvent.ACTION_DOWN, 500, 900);
			wallpaper.touch(MotionEvent.ACTION_UP, 500, 900);
		}
		for (int frame = 0; frame < 50; frame++, Thread.sleep(20))
			wallpaper.drawFrame();
		System.out.println("  after a double tap, background " + StaticKeyboardHandler.BG_COLOR);
		wallpaper.service.destroy();
	}
}
