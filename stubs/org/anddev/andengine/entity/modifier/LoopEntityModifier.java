// Stand-in for AndEngine GLES1's LoopEntityModifier: repeats a modifier forever or a number of times.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this(pModifier, -1, null);
	}

	/** Runs pModifier pLoopCount times, then tells the listener it finished; a negative count loops forever. */
	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount, final IEntityModifierListener pListener) {
		super(pLoopCount < 0 ? Float.POSITIVE_INFINITY : pModifier.getDuration() * pLoopCount, pListener);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (true) {
			final float step = mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			used += step;
			if (!mModifier.isFinished()) {
				return used;
			}
			if (++mLoop == mLoopCount) {
				mFinished = true;
				return used;
			}
			mModifier.reset();
			if (step <= 0 || used >= pSecondsElapsed) {
				return used;
			}
		}
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mModifier.reset();
	}
}
