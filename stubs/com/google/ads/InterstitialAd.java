// Stand-in for the AdMob SDK's InterstitialAd: no ad network is reachable, so every load fails and nothing is shown.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private AdListener mAdListener;

	public InterstitialAd(final Activity activity, final String adUnitId) {
	}

	public void setAdListener(final AdListener adListener) {
		mAdListener = adListener;
	}

	/** The failure reaches the listener set by the time the main looper runs it, as a real load would answer later. */
	public void loadAd(final AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null) {
					mAdListener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NETWORK_ERROR);
				}
			}
		});
	}

	/** No ad is ever received. */
	public boolean isReady() {
		return false;
	}

	/** Shows nothing while no ad is ready, which is always. */
	public void show() {
	}
}
