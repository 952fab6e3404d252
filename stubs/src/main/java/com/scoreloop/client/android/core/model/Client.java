/*
 * Stand-in for the Scoreloop game services client; it connects to nothing and logs its set-up.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.util.Log;

public class Client {

	public static void init(Context context, String gameSecret, Object observer) {
		Log.i("Client", "init for " + context.getPackageName());
	}
}
