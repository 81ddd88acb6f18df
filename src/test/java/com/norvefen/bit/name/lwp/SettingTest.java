/*
 * Robolectric tests for the Setting activity's preference screen. open builds the activity, keeps
 * it in a field so that click can read the intents it starts, and fetches the PreferenceFragment
 * placed in android.R.id.content. Values set through the preference widgets must reach the shared
 * preferences file named by Setting.SHARED_PREF_NAME as ints and strings under capitalised keys.
 * The tests also check that the wave entry follows the style, and that the rate and share entries
 * pass LauncherTest's checks.
 */
package com.norvefen.bit.name.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private Setting setting;

	private PreferenceFragment open() {
		setting = Robolectric.buildActivity(Setting.class).setup().get();
		return (PreferenceFragment) setting.getFragmentManager().findFragmentById(android.R.id.content);
	}

	private static SharedPreferences namelwp() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Setting.SHARED_PREF_NAME, Context.MODE_PRIVATE);
	}

	@Test
	public void everyChangeLandsInNamelwp() {
		PreferenceFragment fragment = open();
		// Each pair is a preference key and the string value chosen for it. The value must come
		// back as an int under another key, for example "stylelist" set to "6" is read below as 6
		// under "Theme".
		String[][] choices = {{"stylelist", "6"}, {"style", "1"}, {"coloum", "5"}, {"wave", "3"}, {"fontT", "2"}};
		for (String[] choice : choices)
			((ListPreference) fragment.findPreference(choice[0])).setValue(choice[1]);
		((EditTextPreference) fragment.findPreference("name")).setText("Ada Lovelace");
		((CheckBoxPreference) fragment.findPreference("tap")).setChecked(false);
		((CheckBoxPreference) fragment.findPreference("swipe")).setChecked(false);

		SharedPreferences stored = namelwp();
		assertEquals(6, stored.getInt("Theme", 0));
		assertEquals(1, stored.getInt("Style", 0));
		assertEquals(5, stored.getInt("Coloum", 0));
		assertEquals(3, stored.getInt("Wave", 0));
		assertEquals(2, stored.getInt("Font", 0));
		assertEquals("Ada Lovelace", stored.getString("Name", null));
		assertFalse(stored.getBoolean("Tap", true));
		assertFalse(stored.getBoolean("Swipe", true));
	}

	@Test
	public void straightStyleDisablesWaveSize() {
		PreferenceFragment fragment = open();
		ListPreference style = (ListPreference) fragment.findPreference("style");
		style.setValue("1");
		assertFalse(fragment.findPreference("wave").isEnabled());
		style.setValue("2");
		assertTrue(fragment.findPreference("wave").isEnabled());

		// The style is written straight to storage and a new activity is then opened, so the wave
		// entry must be disabled from the stored style at startup, not only when the style list
		// changes.
		namelwp().edit().putInt("Style", 1).commit();
		assertFalse(open().findPreference("wave").isEnabled());
	}

	@Test
	public void rateAndShareEntriesDoWhatTheLauncherDoes() {
		PreferenceFragment fragment = open();
		LauncherTest.assertRate(click(fragment.findPreference("ratethisapp")));
		LauncherTest.assertShare(click(fragment.findPreference("share")));
	}

	private Intent click(Preference entry) {
		// The listener is called directly instead of clicking the entry, so an entry without a
		// click listener fails here with a NullPointerException.
		entry.getOnPreferenceClickListener().onPreferenceClick(entry);
		return shadowOf(setting).getNextStartedActivity();
	}
}
