/*
 * Animated fish moved by a physics handler, whose hits are tested only against an invisible child
 * rectangle instead of the whole sprite. Subclasses fill in the box offsets and sizes. Whenever
 * the facing changes through setVel or reverse, setCurrentSprite flips the sprite and mirrors the
 * box to match.
 */
package com.obtaro.fish.fish;

import com.obtaro.common.DynamicGameObj;
import com.obtaro.fish.GameActivity;
import com.obtaro.fish.constant.M;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Fish extends DynamicGameObj {

	protected PhysicsHandler mPhysicsHandler;

	protected int boundX = GameActivity.BOUND_WIDTH;
	protected int boundY = GameActivity.BOUND_HEIGHT;

	protected boolean isHeadLeft;

	protected int type;
	public static final int F_SMALL = 0;
	public static final int F_MED = 1;
	public static final int F_BIG = 2;
	public static final int F_EXTRA = 3;

	private Rectangle collisionArea;

	protected float xStartCollideCheck;
	protected float headRightIndex;

	protected int yIndex;
	protected float collideWidthCheck;
	protected float collideHeightCheck;

	public Fish(int type, float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		mPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(mPhysicsHandler);

		// Runs subclass overrides before the subclass constructors and field initializers run, so
		// those overrides can only rely on fields that have no initializers.
		initFish(type);
	}

	protected void initFish(int type) {
		// Must come first, because setCurrentSprite below positions collisionArea.
		initMouth();
		animate(M.ANIMATE);

		if (MathUtils.random(0f, 1f) > 0.5f) {
			setCurrentSprite(true);
		} else {
			setCurrentSprite(false);
		}
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return collisionArea.collidesWith(pOtherShape);
	}

	protected void reverse() {
		// Change direction of the fish
		isHeadLeft = !isHeadLeft;
		setCurrentSprite(isHeadLeft);
		mPhysicsHandler.setVelocityX(-mPhysicsHandler.getVelocityX());
	}

	private void setCurrentSprite(boolean isHeadLeft) {
		this.isHeadLeft = isHeadLeft;
		if (isHeadLeft) {
			setFlippedHorizontal(false);
		} else {
			setFlippedHorizontal(true);
		}

		// Facing right mirrors the box: for a 100-wide sprite with xStartCollideCheck 22 and width
		// 42, headRightIndex is 100 - 42 - 22 = 36, so the box spans 22 to 64 facing left and 36
		// to 78 facing right.
		float collisionX = isHeadLeft ? xStartCollideCheck : headRightIndex;

		collisionArea.setPosition(collisionX, yIndex);
		collisionArea.setSize(collideWidthCheck, collideHeightCheck);
	}

	protected void setVelX(float pVelocityX) {
		mPhysicsHandler.setVelocityX(pVelocityX);
	}

	protected float getVelX() {
		return mPhysicsHandler.getVelocityX();
	}

	public void setVel(float pVelocityX, float pVelocityY) {
		mPhysicsHandler.setVelocity(pVelocityX, pVelocityY);
		// A zero x velocity counts as facing right.
		if (pVelocityX < 0) {
			setCurrentSprite(true);
		} else {
			setCurrentSprite(false);
		}
	}

	public int getType() {
		return type;
	}

	private void initMouth() {
		// Alpha 0 keeps it unseen; the 30 by 50 size is replaced by collideWidthCheck and
		// collideHeightCheck on the first setCurrentSprite.
		collisionArea = new Rectangle(0, 0, 30, 50);
		collisionArea.setAlpha(0);
		attachChild(collisionArea);
	}

}
