// Stand-in for AndEngine GLES1's MoveYModifier: y from -> to.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		this(pDuration, pFromY, pToY, null);
	}

	/**
	 * Always linear; AndEngine's MoveYModifier also accepts an ease function.
	 */
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEntityModifierListener pListener) {
		super(pDuration, pListener, pFromY, pToY);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
		pEntity.setPosition(pEntity.getX(), pValues[0]);
	}
}
