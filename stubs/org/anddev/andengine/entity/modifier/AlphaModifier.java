// Stand-in for AndEngine GLES1's AlphaModifier: alpha from -> to.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Always linear; AndEngine's version also accepts an ease function.
 */
public class AlphaModifier extends EntityModifier {
	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pListener, pFrom, pTo);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
		pEntity.setAlpha(pValues[0]);
	}
}
