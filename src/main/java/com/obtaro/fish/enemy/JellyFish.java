/*
 * Jellyfish that starts below the play area at a random x with vertical velocity -M.JELLFISH_VEL.
 * Once it is fully above the top, it hides itself and moves from GameActivity's active list to the
 * reuse pool. reuse takes the first pooled one and runs the random spawn again.
 */
package com.obtaro.fish.enemy;

import com.obtaro.common.DynamicGameObj;
import com.obtaro.fish.GameActivity;
import com.obtaro.fish.constant.M;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class JellyFish extends DynamicGameObj {
	private PhysicsHandler mPhysicsHandler;

	public JellyFish(TiledTextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion);
		mPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(mPhysicsHandler);

		GameActivity.jellyFishs.add(this);

		init();
	}

	public static JellyFish reuse() {
		JellyFish mFish = GameActivity.jellyFishsToReuse.get(0);
		mFish.init();
		GameActivity.jellyFishs.add(mFish);
		GameActivity.jellyFishsToReuse.remove(mFish);
		return mFish;
	}

	private void init() {
		float pX = MathUtils.random(0.0f, GameActivity.BOUND_WIDTH - mWidth);
		// 50 to 100 units below the bottom edge, so it enters from out of view.
		float pY = GameActivity.BOUND_HEIGHT + MathUtils.random(50, 100);

		setPosition(pX, pY);
		visible();
		animate(M.ANIMATE);
		mPhysicsHandler.setVelocityY(-M.JELLFISH_VEL);
	}

	private void removeFromScene() {
		invisible();
		GameActivity.jellyFishs.remove(this);
		GameActivity.jellyFishsToReuse.add(this);
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// Checked after the physics step; mY below -mHeight means the whole sprite is past the
		// top.
		if (mY < -mHeight) {
			removeFromScene();
		}
	}
}
