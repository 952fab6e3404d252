/*
 * Stand-in for StartApp's StartAppAd. It shows no splash, slider or ad: it logs each call, and an
 * ad asked for is reported as not displayed.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {

	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i(TAG, "splash " + config);
	}

	public static void showSlider(Activity activity) {
		Log.i(TAG, "slider");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}

	public boolean showAd(AdDisplayListener listener) {
		Log.i(TAG, "showAd: no ad");
		listener.adNotDisplayed(this);
		return false;
	}
}
