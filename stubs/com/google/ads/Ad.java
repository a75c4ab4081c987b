// Stand-in for the AdMob SDK's Ad: an ad unit.
package com.google.ads;

public interface Ad {
}
