/*
 * Bombs fall from above the screen to a target height and then explode. Each bomb moves between
 * two static lists in GameActivity: the active bombs and the pool of bombs to reuse. The
 * constructor or reuse adds a bomb to the active list, and removeFromScene hides it and returns it
 * to the pool. reuse takes the first pooled bomb, so the pool must not be empty.
 */
package com.obtaro.fish.item;

import com.obtaro.common.DynamicGameObj;
import com.obtaro.fish.GameActivity;

import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Bomb extends DynamicGameObj {
	private static final long[] EXPLOSION_TIME = { 200, 200, 200 };
	private static final int ANIMATE_TIME = 200;
	
	private boolean collided;

	public Bomb(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		// Each bomb gets its own copy of the tiled region, so its frame index animates
		// independently of other bombs.
		super(pX, pY, pTiledTextureRegion.deepCopy());
		GameActivity.bombs.add(this);
		init(pX, pY);
	}

	public static Bomb reuse(float pX, float pY) {
		Bomb mBomb = GameActivity.bombsToReuse.get(0);
		mBomb.visible();
		mBomb.init(pX, pY);
		GameActivity.bombs.add(mBomb);
		GameActivity.bombsToReuse.remove(mBomb);
		return mBomb;
	}

	private void init(float pX, float pY) {
		setPosition(pX, -100);
		collided = false;
		setCurrentTileIndex(0);
		clearEntityModifiers();
		// The duration keeps a steady 150 px/s fall from y = -100; for example, pY = 200 gives 300
		// px in 2 seconds.
		registerEntityModifier(new MoveYModifier((100 + pY) / 150, -100, pY));
	}

	public void removeFromScene() {
		invisible();
		GameActivity.bombs.remove(this);
		GameActivity.bombsToReuse.add(this);
	}

	public void explose() {
		// collided is set before the animation starts, so isCollided reports true during the
		// explosion.
		collided = true;
		clearEntityModifiers();
		// Frames 1 to 3 play at 200 ms each, and the listener returns the bomb to the pool when
		// the animation ends.
		animate(EXPLOSION_TIME, 1, 3, 0, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				removeFromScene();
			}
		});
	}

	public boolean isCollided() {
		return collided;
	}
}
