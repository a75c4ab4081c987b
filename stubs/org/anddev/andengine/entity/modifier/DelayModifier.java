// Stand-in for AndEngine GLES1's DelayModifier: lets time pass and changes nothing.
package org.anddev.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}
}
