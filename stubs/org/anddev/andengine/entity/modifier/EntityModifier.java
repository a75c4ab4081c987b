// Stand-in for AndEngine GLES1's entity modifier base: timed linear from/to values and the listener calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final float[] mFromTo;
	protected final float mDuration;
	protected float mElapsed;
	protected boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener, final float... pFromTo) {
		mDuration = pDuration;
		mListener = pListener;
		mFromTo = pFromTo;
	}

	@Override
	public float getDuration() { return mDuration; }

	@Override
	public boolean isFinished() { return mFinished; }

	@Override
	public void reset() {
		mElapsed = 0;
		mStarted = mFinished = false;
	}

	/** The listener hears of the start on the first update and of the end once; a finished modifier does nothing until reset. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onStarted(pEntity);
			if (mListener != null) {
				mListener.onModifierStarted(this, pEntity);
			}
		}
		final float used = onManagedUpdate(Math.max(0, pSecondsElapsed), pEntity);
		if (mFinished && mListener != null) {
			mListener.onModifierFinished(this, pEntity);
		}
		return used;
	}

	protected void onStarted(final IEntity pEntity) {
	}

	/** Uses up to the time left and sets each from/to pair at the reached fraction; returns the time used. */
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float used;
		if (pSecondsElapsed >= mDuration - mElapsed) {
			used = mDuration - mElapsed;
			mElapsed = mDuration;
			mFinished = true;
		} else {
			used = pSecondsElapsed;
			mElapsed += used;
		}
		final float percent = mDuration == 0 ? 1 : mElapsed / mDuration;
		final float[] values = new float[mFromTo.length / 2];
		for (int i = 0; i < values.length; i++) {
			values[i] = mFromTo[2 * i] + (mFromTo[2 * i + 1] - mFromTo[2 * i]) * percent;
		}
		onSetValues(pEntity, percent, values);
		return used;
	}

	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
	}
}
