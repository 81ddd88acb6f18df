/*
 * Robolectric tests that build the Launcher activity, click one of its four buttons and check the
 * intent the activity then starts. click builds a fresh activity on every call, so no test sees
 * another's started intents. assertRate and assertShare are package-level statics so that
 * SettingTest can check that its rate and share entries start the same intents.
 */
package com.norvefen.bit.name.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	private Intent click(int button) {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		launcher.findViewById(button).performClick();
		// Robolectric's shadow gives null when nothing was started, so a button that starts no
		// activity fails the test with a NullPointerException rather than with an assertion
		// message.
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void setWallpaperOpensThePreviewOfWallpaper() {
		Intent intent = click(R.id.setwallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName("com.norvefen.bit.name.lwp", "com.norvefen.bit.name.lwp.Wallpaper"),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsOpensSetting() {
		assertEquals(Setting.class.getName(), click(R.id.settings).getComponent().getClassName());
	}

	@Test
	public void rateOpensTheStorePage() {
		assertRate(click(R.id.rate));
	}

	@Test
	public void shareSharesTheAppName() {
		assertShare(click(R.id.share));
	}

	static void assertRate(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.norvefen.bit.name.lwp", intent.getDataString());
	}

	static void assertShare(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The check is contains rather than equals, so any text around the app name, such as a
		// store link, still passes.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Name Live Wallpaper"));
	}
}
