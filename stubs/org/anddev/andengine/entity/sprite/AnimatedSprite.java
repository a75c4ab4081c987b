// Stand-in for AndEngine GLES1's AnimatedSprite: shows one tile of a tiled region and steps through tiles over time.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends BaseSprite {
	private long[] mFrameDurations;
	private int mFirstTile, mFrameCount, mFrame, mLoopCount, mLoop;
	private float mFrameElapsedMs;
	private boolean mAnimationRunning;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) mTextureRegion;
	}

	/** The tile index lives in the region, so sprites sharing a region share it. */
	public int getCurrentTileIndex() { return getTextureRegion().getCurrentTileIndex(); }
	public void setCurrentTileIndex(final int pTileIndex) { getTextureRegion().setCurrentTileIndex(pTileIndex); }
	public boolean isAnimationRunning() { return mAnimationRunning; }

	/** Every tile, pFrameDuration ms each, looping. */
	public void animate(final long pFrameDuration) {
		animate(pFrameDuration, true);
	}

	public void animate(final long pFrameDuration, final boolean pLoop) {
		animate(pFrameDuration, pLoop ? -1 : 0, null);
	}

	public void animate(final long pFrameDuration, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final long[] durations = new long[getTextureRegion().getTileCount()];
		Arrays.fill(durations, pFrameDuration);
		animate(durations, 0, durations.length - 1, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? -1 : 0, null);
	}

	/**
	 * Tiles pFirstTileIndex..pLastTileIndex, pFrameDurations[i] ms each. The run repeats pLoopCount more
	 * times (0 plays once, negative forever), then stops on the last tile and tells the listener.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFirstTile = pFirstTileIndex;
		mFrameCount = pLastTileIndex - pFirstTileIndex + 1;
		mLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrame = mLoop = 0;
		mFrameElapsedMs = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			mFrameElapsedMs += pSecondsElapsed * 1000;
			while (mFrameDurations[mFrame] > 0 && mFrameElapsedMs >= mFrameDurations[mFrame]) {
				mFrameElapsedMs -= mFrameDurations[mFrame];
				if (++mFrame == mFrameCount) {
					if (mLoopCount >= 0 && mLoop++ == mLoopCount) {
						mFrame--;
						mAnimationRunning = false;
						if (mAnimationListener != null) {
							mAnimationListener.onAnimationEnd(this);
						}
						break;
					}
					mFrame = 0;
				}
				setCurrentTileIndex(mFirstTile + mFrame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public static interface IAnimationListener {
		public void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
