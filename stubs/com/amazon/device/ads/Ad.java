// Stand-in for the Amazon Mobile Ads SDK's Ad: an ad.
package com.amazon.device.ads;

public interface Ad {
}
