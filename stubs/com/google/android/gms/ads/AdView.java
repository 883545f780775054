// Stand-in for Google Mobile Ads' AdView, the banner: a plain grey view of a banner's height from
// the layout. No network: a request loads at once, and the stand-in logs it under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		setBackgroundColor(Color.GRAY);
		setMinimumWidth(320);
		setMinimumHeight(50);
	}

	/**
	 * Only logs; the library's AdView requests an ad over the network.
	 */
	public void loadAd(AdRequest pAdRequest) {
		Log.i("Ads", "banner loaded");
	}
}
