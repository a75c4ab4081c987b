// Stand-in for the Amazon Mobile Ads SDK's InterstitialAd: no ad network is reachable, so every load fails and nothing is shown.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private DefaultAdListener mListener;

	public InterstitialAd(final Activity activity) {
	}

	public void setListener(final DefaultAdListener listener) {
		mListener = listener;
	}

	/** The failure reaches the listener when the main looper runs it, as a real load would answer later. */
	public boolean loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onAdFailedToLoad(InterstitialAd.this, new AdError());
				}
			}
		});
		return true;
	}

	/** No ad is ever loaded. */
	public boolean isReady() {
		return false;
	}

	/** Shows nothing, as no ad is ready; false says so. */
	public boolean showAd() {
		return false;
	}
}
