/*
 * Stand-in for Google Mobile Ads' AdView: a plain View in the banner's place. It fetches no ad;
 * loadAd reports the banner loaded to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner " + adSize + " for " + adUnitId);
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
}
