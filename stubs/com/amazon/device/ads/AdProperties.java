// Stand-in for the Amazon Mobile Ads SDK's AdProperties: what a loaded ad is like (no ad ever loads here).
package com.amazon.device.ads;

public class AdProperties {
}
