// Stand-in for the ads SDK's interstitial: loads on a later turn of the main loop.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("Ads", "interstitial " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		// Always loads one main-loop turn later; real loads can fail.
		new Handler(Looper.getMainLooper()).post(() -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("Ads", "interstitial shown");
	}
}
