/*
 * Launcher screen for the live wallpaper: it wires four buttons to one click handler that opens
 * settings, applies the wallpaper, rates or shares the app. On creation it takes the ad manager
 * from the application and loads a banner. Each resume reloads an interstitial, which the settings
 * and set-wallpaper actions then show. The set action asks the system to preview the Wallpaper
 * service, with a fallback chooser on older platforms.
 */
package com.norvefen.bit.name.lwp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvefen.bit.admanager.AdApplication;
import com.norvefen.bit.admanager.Admanager;
import com.norvefen.bit.admanager.Utils;

public class Launcher  extends AppCompatActivity implements OnClickListener{
	Button  setWallpaper,rateApp,settings,moreFree,share,featured;
	public static final String PUBLISHER="TwoBit";
	boolean screenVisible = true;
	Admanager admanager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_launcher);
		setWallpaper = initButton(R.id.setwallpaper);
		rateApp = initButton(R.id.rate);
		settings = initButton(R.id.settings);
		share = initButton(R.id.share);
		// The cast requires the application class to be AdApplication; any other Application type
		// throws ClassCastException here.
		admanager = ((AdApplication)getApplication()).getAdmanager();
		String banner_id = getResources().getString(R.string.banner_id);
		// No view is passed here, unlike the settings screen, which hands over its inflated
		// layout.
		admanager.loadBanner(this, null,banner_id);
	}
	
	private Button initButton(int id)
	{
		Button b = findViewById(id);
		b.setOnClickListener(this);
		return b;
	}


	@Override
	protected void onPause() {
		screenVisible=false;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		screenVisible = true;
		super.onResume();
		// Reloading on every resume means the interstitial shown by the settings or set-wallpaper
		// actions is prepared again after each return to this screen.
		admanager.reloadInterstitial(this, getString(R.string.fullpage_id));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settings:
			startActivity(new Intent(this,Setting.class));
			admanager.showInterstitial(this);
			break;
		case R.id.setwallpaper:
			setWallpaper(this);
			admanager.showInterstitial(this);
			break;
		case R.id.rate:
			Utils.rateThisApp(this);
			break;
		case R.id.share:
			Utils.share(this, getResources().getString(R.string.app_name));
			break;
		default:
			break;
		}
	}


	/**
	 * From Jelly Bean on, the intent names this app's Wallpaper service so the system opens its
	 * preview directly. Older versions only open the generic live wallpaper chooser, so a toast
	 * tells the user which entry to pick.
	 */
	public void setWallpaper(Activity activity)
	{
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			// The component is built from the Wallpaper class's package and full name, so renaming
			// or moving that class changes what the preview opens.
			String packageName = Wallpaper.class.getPackage().getName();
			String className = Wallpaper.class.getCanonicalName();
			ComponentName componentName = new ComponentName(packageName,
					className);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					componentName);
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			Toast.makeText(
					activity,
					"Set "
							+ activity.getResources().getString(
									R.string.app_name) + " Wallpaper",
					Toast.LENGTH_LONG).show();
		}
		activity.startActivityForResult(intent, 0);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	
}
