// Stand-in for AndEngine GLES1's MoveModifier: position from (fromX, fromY) -> (toX, toY).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	/**
	 * Always linear; AndEngine's MoveModifier also accepts an ease function.
	 */
	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pListener) {
		super(pDuration, pListener, pFromX, pToX, pFromY, pToY);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
		pEntity.setPosition(pValues[0], pValues[1]);
	}
}
