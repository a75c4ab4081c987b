/*
 * Big enemy fish that picks a collision box per variant and recycles itself through shared
 * GameActivity lists. It enters the active list when constructed or reused, and moves to the reuse
 * pool on removal.
 */
package com.obtaro.fish.enemy;

import com.obtaro.fish.GameActivity;
import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BigFish extends EnemyFish {

	@Override
	protected void assginInfo(int type) {
		// Called from EnemyFish.initFish during construction; any type other than 1 or 2 uses the
		// default set.
		switch (type) {
		case 1:
			xStartCollideCheck = 22;
			collideWidthCheck = 42;
			collideHeightCheck = 26;
			yIndex = 52;
			break;
		case 2:
			xStartCollideCheck = 6;
			collideWidthCheck = 33;
			collideHeightCheck = 21;
			yIndex = 46;
			break;
		default:
			xStartCollideCheck = 1;
			collideWidthCheck = 31;
			collideHeightCheck = 18;
			yIndex = 44;
			break;
		}
		velX = 40;
		velY = 12;
	}

	public BigFish(int type, float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(type, pX, pY, pTextureRegion);
		this.type = Fish.F_BIG;
		GameActivity.bigFishs.add(this);
	}

	public static BigFish reuse(float pX, float pY) {
		// Only shows and moves the fish; speed and facing stay as they were when it was removed.
		BigFish mFish = GameActivity.bigFishsToReuse.get(0);
		mFish.visible();
		mFish.setPosition(pX, pY);
		GameActivity.bigFishs.add(mFish);
		GameActivity.bigFishsToReuse.remove(mFish);
		return mFish;
	}

	public void removeFromScene() {
		super.removeFromScene();
		GameActivity.bigFishs.remove(this);
		GameActivity.bigFishsToReuse.add(this);
	}
}
