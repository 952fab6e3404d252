/*
 * Stand-in for StartApp's SDK set-up; it only logs the ids it is given.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init " + developerId + " " + appId + " returnAds=" + returnAds);
	}
}
