/*
 * Stand-in for the Facebook Android SDK's Facebook class (sign-in and Graph requests), which can't
 * be had here. No network and no sign-in screen: authorize starts an activity for result, whose
 * answer comes back through authorizeCallback, and request keeps what it is asked.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Facebook {

	public static final String AUTHORIZE_ACTION = "com.facebook.android.AUTHORIZE";
	public static final String TOKEN = "access_token";
	public static final String EXPIRES = "expires_in";
	public static final String ERROR = "error";
	private static final String TAG = "Facebook";

	/** A request as it was given to request(). */
	public static class Request {
		public final String graphPath, httpMethod;
		public final Bundle parameters;

		Request(String graphPath, Bundle parameters, String httpMethod) {
			this.graphPath = graphPath;
			this.parameters = parameters;
			this.httpMethod = httpMethod;
		}
	}

	/** Every request sent, in order, so that a run can see what was posted. */
	public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

	private final String appId;
	private String accessToken;
	private long accessExpires;
	private DialogListener authListener;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/** A token is held and has not expired (an expiry of 0 never expires). */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		authListener = listener;
		Intent intent = new Intent(AUTHORIZE_ACTION);
		intent.putExtra("client_id", appId);
		intent.putExtra("scope", permissions);
		Log.i(TAG, "authorize " + appId + " with request code " + activityCode);
		activity.startActivityForResult(intent, activityCode);
	}

	/**
	 * Takes the sign-in answer: on RESULT_OK a token (with its expiry in seconds from now, 0 for
	 * none) completes it, an error fails it; anything else cancels it.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		DialogListener listener = authListener;
		authListener = null;
		if (listener == null) {
			return;
		}
		String token = data == null ? null : data.getStringExtra(TOKEN);
		String error = data == null ? null : data.getStringExtra(ERROR);
		if (resultCode == Activity.RESULT_OK && error != null) {
			listener.onError(new DialogError(error));
		} else if (resultCode == Activity.RESULT_OK && token != null) {
			setAccessToken(token);
			setAccessExpiresIn(data.getStringExtra(EXPIRES));
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}

	/** Keeps the request and answers a JSON object with a new id. */
	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		requests.add(new Request(graphPath, parameters, httpMethod));
		Log.i(TAG, httpMethod + " " + graphPath + " " + parameters);
		return "{\"id\":\"" + requests.size() + "\"}";
	}

	public String logout(Context context) {
		accessToken = null;
		accessExpires = 0;
		return "true";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	private void setAccessExpiresIn(String expiresIn) {
		long seconds = expiresIn == null ? 0 : Long.parseLong(expiresIn);
		setAccessExpires(seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000L);
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
