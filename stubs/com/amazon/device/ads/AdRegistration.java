// Stand-in for the Amazon Mobile Ads SDK's AdRegistration: the application key ads are requested under (no ad is requested here).
package com.amazon.device.ads;

public class AdRegistration {
	public static void setAppKey(final String appKey) {
	}
}
