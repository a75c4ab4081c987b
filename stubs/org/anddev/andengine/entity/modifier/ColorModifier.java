// Stand-in for AndEngine GLES1's ColorModifier: red, green and blue each from -> to.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ColorModifier extends EntityModifier {
	/**
	 * Takes no listener or ease function, unlike AndEngine's overloads.
	 */
	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, null, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
		pEntity.setColor(pValues[0], pValues[1], pValues[2]);
	}
}
