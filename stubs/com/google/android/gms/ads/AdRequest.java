// Stand-in for Google Mobile Ads' AdRequest. Ad services are not rebuilt here: a request asks for
// nothing and is answered at once.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
