/*
 * Enemy fish tagged with the small type and pooled through GameActivity's poison fish lists; it
 * uses the base EnemyFish movement.
 */
package com.obtaro.fish.enemy;

import com.obtaro.fish.GameActivity;
import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PoisionFish extends EnemyFish {

	/**
	 * Leaves velX, velY and the box sizes at their zero defaults, so horizontal speed stays zero
	 * and vertical speed comes only from EnemyFish's periodic re-roll.
	 */
	@Override
	protected void assginInfo(int type) {

	}

	public PoisionFish(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(0, pX, pY, pTextureRegion);
		this.type = Fish.F_SMALL;
		GameActivity.poisonFishs.add(this);
	}

	public static PoisionFish reuse(float pX, float pY) {
		PoisionFish mFish = GameActivity.poisonFishsToReuse.get(0);
		mFish.visible();
		mFish.setPosition(pX, pY);
		GameActivity.poisonFishs.add(mFish);
		GameActivity.poisonFishsToReuse.remove(mFish);
		return mFish;
	}

	public void removeFromScene() {
		super.removeFromScene();
		GameActivity.poisonFishs.remove(this);
		GameActivity.poisonFishsToReuse.add(this);
	}
}
