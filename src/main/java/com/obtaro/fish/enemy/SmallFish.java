/*
 * Small enemy fish pooled through GameActivity's small fish lists; only its speeds differ from the
 * EnemyFish defaults.
 */
package com.obtaro.fish.enemy;

import com.obtaro.fish.GameActivity;
import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SmallFish extends EnemyFish {

	@Override
	protected void assginInfo(int type) {
		velX = 20;
		velY = 5;
	}

	public SmallFish(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(0, pX, pY, pTextureRegion);
		this.type = Fish.F_SMALL;
		GameActivity.smallFishs.add(this);
	}

	public static SmallFish reuse(float pX, float pY) {
		SmallFish mFish = GameActivity.smallFishsToReuse.get(0);
		mFish.visible();
		mFish.setPosition(pX, pY);
		GameActivity.smallFishs.add(mFish);
		GameActivity.smallFishsToReuse.remove(mFish);
		return mFish;
	}

	public void removeFromScene() {
		super.removeFromScene();
		GameActivity.smallFishs.remove(this);
		GameActivity.smallFishsToReuse.add(this);
	}
}
