/*
 * A background animal that paces back and forth around its spawn X. Each update moves it dx pixels
 * regardless of elapsed time. Past either bound it reverses dx and its facing. Each bound lies 160
 * to 200 pixels from the start.
 */
package com.obtaro.fish.background;

import com.obtaro.common.DynamicGameObj;
import com.obtaro.fish.constant.M;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class WalkingAnimal extends DynamicGameObj {

	private final static int VEL_X = 1;
	private final static int ranger = 150;
	private float dx;
	private float leftBound;
	private float rightBound;

	public WalkingAnimal(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		animate(M.ANIMATE);
		// The step is 1 to 3 pixels per update, with its direction chosen at random.
		dx = VEL_X + MathUtils.random(0, 2);
		if (MathUtils.random(0f, 1f) > 0.5f)
			dx = -dx;
		setFaceDirection();

		leftBound = pX - ranger - MathUtils.random(10, 50);
		rightBound = pX + ranger + MathUtils.random(10, 50);
	}

	@Override
	public void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mX += dx;
		if (mX < leftBound) {
			dx = -dx;
			setFaceDirection();
		} else if (mX > rightBound) {
			dx = -dx;
			setFaceDirection();
		}
	}

	/**
	 * The texture faces right when unflipped, so leftward motion flips it.
	 */
	private void setFaceDirection() {
		if(dx > 0)
			this.setFlippedHorizontal(false);
		else
			this.setFlippedHorizontal(true);
			
	}
}
