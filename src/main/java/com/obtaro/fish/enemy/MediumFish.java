/*
 * Medium enemy fish that sets its collision box and speeds per variant. It cycles between
 * GameActivity's active list and reuse pool through the constructor, reuse and removeFromScene.
 */
package com.obtaro.fish.enemy;

import com.obtaro.fish.GameActivity;
import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MediumFish extends EnemyFish {

	@Override
	protected void assginInfo(int type) {
		// xStartCollideCheck is not set here, so a new medium fish keeps the field default of 0
		// and its left-facing box starts at its left edge.
		switch (type) {
		case 1:
			collideWidthCheck = 23;
			collideHeightCheck = 14;
			yIndex = 23;
			break;
		case 2:
			collideWidthCheck = 36;
			collideHeightCheck = 13;
			yIndex = 34;
			break;

		default:
			collideWidthCheck = 16;
			collideHeightCheck = 12;
			yIndex = 32;
			break;
		}

		velX = 30;
		velY = 10;
	}

	public MediumFish(int type, float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(type, pX, pY, pTextureRegion);
		this.type = Fish.F_MED;
		GameActivity.mediumFishs.add(this);
	}

	public static MediumFish reuse(float pX, float pY) {
		// Speed and facing carry over from the fish's last pass.
		MediumFish mFish = GameActivity.mediumFishsToReuse.get(0);
		mFish.visible();
		mFish.setPosition(pX, pY);
		GameActivity.mediumFishs.add(mFish);
		GameActivity.mediumFishsToReuse.remove(mFish);
		return mFish;
	}

	public void removeFromScene() {
		super.removeFromScene();
		GameActivity.mediumFishs.remove(this);
		GameActivity.mediumFishsToReuse.add(this);
	}
}
