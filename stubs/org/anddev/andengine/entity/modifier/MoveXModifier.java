// Stand-in for AndEngine GLES1's MoveXModifier: x from -> to.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	/**
	 * Always linear; AndEngine's MoveXModifier also accepts an ease function.
	 */
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEntityModifierListener pListener) {
		super(pDuration, pListener, pFromX, pToX);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
		pEntity.setPosition(pValues[0], pEntity.getY());
	}
}
