/*
 * Items rise at a speed that depends on their type and are pooled like bombs, through
 * GameActivity.items and itemsToReuse. The type chooses both the tile frame and the speed from
 * M.VEL. A PhysicsHandler registered once in the constructor moves the item each frame, and
 * onManagedUpdate sends the item back to the pool once it has risen above the screen.
 */
package com.obtaro.fish.item;

import com.obtaro.common.DynamicGameObj;
import com.obtaro.fish.GameActivity;
import com.obtaro.fish.constant.M;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Item extends DynamicGameObj {
	private int type;
	private float velY;
	private PhysicsHandler mPhysicsHandler;

	public Item(float pX, float pY, TiledTextureRegion pTiledTextureRegion, int type) {
		super(pX, pY, pTiledTextureRegion.deepCopy());
		GameActivity.items.add(this);
		this.mPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(this.mPhysicsHandler);
		init(type);
	}

	public static Item reuse(float pX, float pY, int type) {
		// The first pooled item is taken, so the pool must not be empty.
		Item mItem = GameActivity.itemsToReuse.get(0);
		mItem.visible();
		mItem.setPosition(pX, pY);
		mItem.init(type);
		GameActivity.items.add(mItem);
		GameActivity.itemsToReuse.remove(mItem);
		return mItem;
	}

	private void init(int type) {
		this.type = type;
		setCurrentTileIndex(type);
		setScaleCenter(0, 0);
		velY = M.VEL[type];
		// The velocity is negated because y grows downward, so the item moves up.
		mPhysicsHandler.setVelocityY(-velY);
	}

	public void removeFromScene() {
		invisible();
		GameActivity.items.remove(this);
		GameActivity.itemsToReuse.add(this);
	}

	public int getType() {
		return type;
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// This holds once the item's bottom edge is above y = 0, meaning it is fully off screen.
		if (mY < -mHeight) {
			removeFromScene();
		}
	}
}
