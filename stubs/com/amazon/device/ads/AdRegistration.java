// Stand-in for the Amazon Mobile Ads SDK's AdRegistration: the application key ads are requested under.
package com.amazon.device.ads;

public class AdRegistration {
	private static String sAppKey;

	public static void setAppKey(final String appKey) {
		sAppKey = appKey;
	}

	public static String getAppKey() {
		return sAppKey;
	}
}
