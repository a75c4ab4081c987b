// Stand-in for AndEngine GLES1's SequenceEntityModifier: runs its modifiers one after another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	/**
	 * Reports no sub-sequence starts or ends, unlike AndEngine's, which can also take a
	 * sub-sequence listener.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		super(sum(pModifiers), pListener);
		mModifiers = pModifiers;
	}

	private static float sum(final IEntityModifier[] pModifiers) {
		float duration = 0;
		for (final IEntityModifier modifier : pModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	/** Time left over when one modifier ends passes to the next. */
	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (mIndex < mModifiers.length) {
			used += mModifiers[mIndex].onUpdate(pSecondsElapsed - used, pEntity);
			if (!mModifiers[mIndex].isFinished()) {
				return used;
			}
			mIndex++;
		}
		mFinished = true;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (final IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
