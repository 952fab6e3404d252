package com.zenvevo.face;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner.RequestListener;

import java.io.IOException;

/**
 * Logs a failed Facebook request, so that listeners need to write only onComplete.
 */
public abstract class BaseRequestListener implements RequestListener {

	public void onIOException(IOException e, final Object state) {
		Log.e("Facebook", e.getMessage(), e);
	}
}
