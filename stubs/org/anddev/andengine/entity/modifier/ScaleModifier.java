// Stand-in for AndEngine GLES1's ScaleModifier: scale from -> to, both axes.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null, pFrom, pTo);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
		pEntity.setScale(pValues[0]);
	}
}
