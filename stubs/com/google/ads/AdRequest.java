// Stand-in for the AdMob SDK's AdRequest: a request for an ad, and why one can fail.
package com.google.ads;

public class AdRequest {
	public static enum ErrorCode {
		NETWORK_ERROR
	}
}
