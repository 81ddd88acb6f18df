/*
 * Settings screen that hosts a preference fragment, mirrors the string-based default preferences
 * into the private "namelwp" file under typed keys, and wires rate, share and ad calls. The
 * fragment registers itself as a change listener in onCreate and unregisters it in onDestroy.
 * Every change rewrites the whole mirrored set. The "wave" option is enabled only while the style
 * is not 1. The ad manager is shared through a static field that the fragment sets and the
 * activity reads.
 */
package com.norvefen.bit.name.lwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldara.lwp.StaticKeyboardHandler;
import com.norvefen.bit.admanager.AdApplication;
import com.norvefen.bit.admanager.Admanager;
import com.norvefen.bit.admanager.Utils;

public class Setting extends PreferenceActivity {

	public static final String SHARED_PREF_NAME = "namelwp";
	private PreferenceActivity context;
	/**
	 * Set only in the fragment's onCreate; the activity's onResume and onBackPressed use it, so
	 * they rely on that fragment having been created first.
	 */
	private static Admanager admanager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		getFragmentManager().beginTransaction().replace(android.R.id.content, new MyFragment()).commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		admanager.reloadInterstitial(this, getString(R.string.fullpage_id));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		admanager.showInterstitial(this);
	}

	public static class MyFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
		SharedPreferences preference;
		PreferenceFragment preferenceFragment;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.preference);
			getPreferenceManager()
					.getSharedPreferences()
					.registerOnSharedPreferenceChangeListener(this);
			preference = getActivity().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
			preferenceFragment = this;
			// Defaults to 2 before anything is mirrored, so on first run the wave option starts
			// enabled.
			int Style = preference.getInt("Style", 2);
			if(Style!=1)
				getPreferenceScreen().findPreference("wave").setEnabled(true);
			else
				getPreferenceScreen().findPreference("wave").setEnabled(false);
			findPreference("ratethisapp").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					Utils.rateThisApp(getActivity());
					return true;
				}
			});
			findPreference("share").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					Utils.share(getActivity(),getResources().getString(R.string.app_name));
					return true;
				}
			});

			admanager =((AdApplication)getActivity().getApplication()).getAdmanager();
			admanager.setPreferenceData(this,"mKey");
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// Every change, whatever the key, copies all eight values, so the private file always
			// holds a full snapshot. List preferences store strings, so each number is parsed; a
			// non-numeric value makes Integer.valueOf throw NumberFormatException. Example:
			// choosing style "1" stores Style 1, and the check below then disables wave.
			SharedPreferences.Editor editor = preference.edit();
			editor.putInt("Theme",Integer.valueOf(sharedPreferences.getString("stylelist", "3")));
			editor.putInt("Style",Integer.valueOf(sharedPreferences.getString("style", "2")));
			editor.putBoolean("Tap", sharedPreferences.getBoolean("tap", true));
			editor.putBoolean("Swipe", sharedPreferences.getBoolean("swipe", true));
			editor.putInt("Wave", Integer.valueOf(sharedPreferences.getString("wave", "2")));
			editor.putInt("Coloum", Integer.valueOf(sharedPreferences.getString("coloum", "3")));
			// When no name has been entered yet, the name from StaticKeyboardHandler.NAME is
			// stored instead.
			editor.putString("Name", sharedPreferences.getString("name", StaticKeyboardHandler.NAME));
			editor.putInt("Font", Integer.valueOf(sharedPreferences.getString("fontT", "1")));
			editor.commit();
			
			if(Integer.valueOf(sharedPreferences.getString("style", "2"))!=1)
				getPreferenceScreen().findPreference("wave").setEnabled(true);
			else
				getPreferenceScreen().findPreference("wave").setEnabled(false);
		}

		@Override
		public void onDestroy() {
			// Pairs with the registration in onCreate; without it, later preference changes would
			// still call into a destroyed fragment.
			getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}

		PreferenceCategory catPref;


			@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.settings_layout,container,false);
			String banner_id = getResources().getString(R.string.banner_id);
				// The static admanager is assigned in onCreate, which runs before onCreateView, so
				// it is already set when the banner loads here.
				admanager.loadBanner(getActivity(), view,banner_id);
			return view;
		}

		protected boolean isValidFragment(String fragmentName) {
			if (Setting.class.getName().equals(fragmentName)) {
				return true;
			}
			return false;
		}
	}
}
