/*
 * Receives AdMob ad lifecycle callbacks and logs each one at error level under the tag "Find it",
 * but only while isDebug is set.
 */
package com.zenvevo.guesstheagefootball;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdIDListener extends AdListener{
	private Context mContext;
	/**
	 * This is hard-coded true, so every callback below logs.
	 */
	private boolean isDebug=true;
	
	public AdIDListener(Context context){
		this.mContext = context;
	}
	
	@Override
	public void onAdLoaded() {
		if(isDebug){
			Log.e("Find it", "onAdLoaded()");
		}
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Error codes outside the four cases leave this empty, giving "onAdFailedToLoad()".
		// ERROR_CODE_NO_FILL gives "onAdFailedToLoad(No fill)".
		String message = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			message = "Internal error";
			break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				message = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				message = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				message = "No fill";
				break;
		}
		if(isDebug){
		Log.e("Find it", String.format("onAdFailedToLoad(%s)", message));
		}
	}
	
	@Override
	public void onAdOpened() {
		if(isDebug){
		Log.e("Find it", "onAdOpened");
		}
	}
	
	@Override
	public void onAdClosed() {
		if(isDebug){
		Log.e("Find it", "onAdClosed");
		}
	}
	
	@Override
	public void onAdLeftApplication() {
		if(isDebug){
		Log.e("Find it", "onAdLeftApplication");
		}
	}
}
