/*
 * Base for roaming enemies: the subclass supplies speeds and a collision box during construction,
 * and the fish starts in a random horizontal direction. Each frame it re-rolls its vertical speed
 * every switchTime ms, reverses once fully past a side edge, and bounces at the top and bottom,
 * all before the physics step moves it.
 */
package com.obtaro.fish.enemy;

import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class EnemyFish extends Fish {

	protected float velX;
	protected float velY;
	protected float orginY;
	private long lastChangeDest = 0;
	/**
	 * For example, random(0, 60) returning 30 gives 10000 ms between vertical speed changes.
	 */
	private int switchTime = MathUtils.random(0, 60) * 100 + 7000;

	public EnemyFish(int type, float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(type, pX, pY, pTextureRegion.deepCopy());
		orginY = pY;
	}

	protected void assginInfo(int type) {

	}

	protected void initFish(int type) {
		assginInfo(type);

		// Needs the sizes from assginInfo and must come before super.initFish, which places the
		// box using this value.
		headRightIndex = (int) (mWidth - collideWidthCheck - xStartCollideCheck);

		super.initFish(type);

		if (MathUtils.random(0, 10) > 5) {
			setVel(velX, velY);
		} else {
			setVel(-velX, velY);
		}
	}

	public void setNewPos() {
		if (MathUtils.random(0.0f, 1.0f) > 0.5) {
			reverse();
		} else {
			// Mirrors the position across the width, e.g. boundX 800 and mX 100 give 700.
			mX = boundX - mX;
		}
	}

	public void removeFromScene() {
		switchTime = MathUtils.random(0, 60) * 100 + 7000;
		invisible();
	}

	public void setSwitchTime(int switchTime) {
		this.switchTime = switchTime;
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		// lastChangeDest starts at 0, so the first update always picks a new vertical speed.
		if (System.currentTimeMillis() - lastChangeDest > switchTime) {
			velY = MathUtils.random(-30, 30);
			mPhysicsHandler.setVelocityY(velY);
			lastChangeDest = System.currentTimeMillis();
		}

		if (mX < -mWidth && mPhysicsHandler.getVelocityX() < 0
				|| mX > boundX && mPhysicsHandler.getVelocityX() > 0) {
			reverse();
		}

		// Turns only while heading outward, so a fish far past a bound swims back.
		if (mY < mHeight && velY < 0 || mY > boundY && velY > 0) {
			velY = -velY;
			mPhysicsHandler.setVelocityY(velY);
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
