// Stand-in for Google Mobile Ads' InterstitialAd. No network: a request loads at once; an ad that
// is shown is logged under the tag "Ads", closes at once and tells its listener, and must be
// loaded again before it can be shown again.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	/**
	 * Logs and calls onAdClosed at once; the library's interstitial first shows a full-screen ad.
	 */
	public void show() {
		if (!mLoaded)
			return;
		mLoaded = false;
		Log.i("Ads", "interstitial shown: " + mAdUnitId);
		if (mAdListener != null)
			mAdListener.onAdClosed();
	}
}
