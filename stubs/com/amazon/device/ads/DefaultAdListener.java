// Stand-in for the Amazon Mobile Ads SDK's DefaultAdListener: hears how an ad load went; does nothing unless overridden.
package com.amazon.device.ads;

public class DefaultAdListener {
	public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
	}

	public void onAdFailedToLoad(final Ad ad, final AdError error) {
	}

	public void onAdDismissed(final Ad ad) {
	}
}
