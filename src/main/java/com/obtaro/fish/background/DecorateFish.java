/*
 * A background fish that steers toward a moving target. Each update sets its velocity to one sixth
 * of the gap to (gotoX, gotoY). Every switchTime ms it picks a new gotoY within 150 of its spawn
 * Y. Once it leaves the horizontal range, it retargets 100 pixels past the opposite edge. The
 * static fields are shared by every instance, and initFish copies them after calling assginInfo.
 */
package com.obtaro.fish.background;

import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class DecorateFish extends Fish {

	protected static int right = 0;
	protected static int width = 0;
	protected static int height = 0;
	protected static int y = 0;

	protected float orginY;
	private float gotoX;
	private float gotoY;
	private long lastChangeDest = 0;
	/**
	 * Ranges from 7000 to 13000 ms in steps of 100.
	 */
	private int switchTime = MathUtils.random(0, 60) * 100 + 7000;

	public DecorateFish(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(0, pX, pY, pTextureRegion.deepCopy());
		orginY = pY;
	}

	@Override
	protected void initFish(int fishType) {
		super.initFish(fishType);
		setFishVel();
		assginInfo();
		this.headRightIndex = right;
		this.collideWidthCheck = width;
		this.collideHeightCheck = height;
		this.yIndex = y;
		// Values 6 to 10 of 0 to 10 send the first target off the left edge; otherwise the target
		// is 100 pixels past boundX.
		if (MathUtils.random(0, 10) > 5)
			gotoX = -100;
		else
			gotoX = boundX + 100;
	}

	protected void assginInfo() {

	}

	// set new vector
	public void setNewPos() {
		if (MathUtils.random(0f, 1f) > 0.5)
			reverse();
		else
			mX = boundX - mX;
	}

	private void setFishVel() {
		float vel = MathUtils.random(40f, 60f);
		if (isHeadLeft)
			vel = -vel;
		setVelX(vel);
	}

	public void removeFromScene() {
		switchTime = MathUtils.random(0, 60) * 100 + 7000;
		invisible();
	}

	public void setSwitchTime(int time) {
		switchTime = time;
	}

	private void follow() {
		// For example, a 300 px gap gives 50 px/s, so the fish slows as it nears its target.
		setVel((gotoX - mX) / 6, (gotoY - mY) / 6);
	}

	@Override
	public void onManagedUpdate(final float pSecondsElapsed) {
		follow();
		if (System.currentTimeMillis() - lastChangeDest > switchTime) {
			gotoY = MathUtils.random(orginY - 150, orginY + 150);
			lastChangeDest = System.currentTimeMillis();
		}
		// This fires only once the fish is fully off the left edge (mX below -mWidth) or past
		// boundX.
		if (mX < (-mWidth) || mX > boundX) {
			if (mX < 0)
				gotoX = boundX + 100;
			else
				gotoX = -100;
			gotoY = MathUtils.random(orginY - 150, orginY + 150);
			lastChangeDest = System.currentTimeMillis();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
