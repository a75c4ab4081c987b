/*
 * Player fish that is clamped inside the play bounds, grows through three scales and carries timed
 * states. The shield protects for SHIELD_TIME seconds, freeze stops movement until its animation
 * ends, and poison inverts controls while a tint runs. reborn shrinks the fish back to its start
 * point and clears these states. Modifier and animation listeners clear the flags.
 */
package com.obtaro.fish.fish;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class Player extends Fish {
	private boolean isProtected;
	private boolean freeze;
	private boolean poison;

	private float resetX;
	private float resetY;

	private Sprite shield;
	private AnimatedSprite freezeSprite;

	/**
	 * Scale per size, indexed by type: F_SMALL 0.5, F_MED 0.7, F_BIG 1.
	 */
	private static final float[] SIZES = { 0.5f, 0.7f, 1f };

	private long lastGrowUp;
	private boolean onReborn;
	private static final int SHIELD_TIME = 6;

	public Player(float pX, float pY, TiledTextureRegion pTextureRegion,
			TextureRegion shieldRegion, TiledTextureRegion freezeTexture) {

		super(Fish.F_SMALL, pX, pY, pTextureRegion);

		// Scales from the top-left corner, so mX and mY stay the top-left of the scaled sprite,
		// which the clamping in onManagedUpdate relies on.
		setScaleCenter(0, 0);

		resetX = pX;
		resetY = pY;

		isProtected = false;
		freeze = false;
		poison = false;
		onReborn = false;

		shield = new Sprite(0, 0, shieldRegion);
		attachChild(shield);
		enableShield();

		freezeSprite = new AnimatedSprite(0, 0, freezeTexture);
		attachChild(freezeSprite);
		invisibleEntity(freezeSprite);

		type = Fish.F_SMALL;
		lastGrowUp = 0;

		setFishSize();
	}

	protected void initFish(int type) {
		super.initFish(type);
		animate(new long[] { 200, 200 }, 0, 1, true);
	}

	public void growUp() {
		// Grows at most one step per 1500 ms, and type stops at F_BIG so it stays a valid SIZES
		// index; e.g. scale 0.5 grows to 0.7, then 1, then stays.
		if (System.currentTimeMillis() - lastGrowUp > 1500) {
			type++;
			if (type > F_BIG) {
				type = F_BIG;
			}

			setFishSize();
			lastGrowUp = System.currentTimeMillis();
		}
	}

	public void eatEffect() {
		// Plays frames 2 and 3, then the listener restores the swim loop on frames 0 and 1.
		animate(new long[] { 200, 200 }, 2, 3, 0,
				new IAnimationListener() {

					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
						animate(new long[] { 200, 200 }, 0, 1, true);
					}
				});
	}

	public void freeze() {
		freeze = true;
		visibleEntity(freezeSprite);

		if (isHeadLeft) {
			freezeSprite.setPosition(0, 0);
		} else {
			freezeSprite.setPosition(headRightIndex, 0);
		}
		freezeSprite.animate(200, 8, new IAnimationListener() {

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				// The freeze ends only when this animation finishes; until then move sets zero
				// velocity.
				freeze = false;
				invisibleEntity(freezeSprite);
			}
		});
	}

	public boolean isFreeze() {
		return freeze;
	}

	public void bePoison() {
		poison = true;

		clearEntityModifiers();
		// Red and blue fade to 0 over 1.5 s, giving a green tint, hold for 2 s, then return to
		// white in 0.2 s; controls stay inverted for the whole 3.7 s.
		registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						poison = false;
					}
				}, new ColorModifier(1.5f, 1, 0, 1, 1, 1, 0), new DelayModifier(
						2), new ColorModifier(0.2f, 0, 1, 1, 1, 0, 1)));
	}

	public void move(float pVelX, float pVelY) {
		if (!freeze) {
			if (poison) {
				setVel(-pVelX, -pVelY);
			} else {

				setVel(pVelX, pVelY);
			}
		} else {
			setVel(0, 0);
		}
	}

	// Moves by an offset; ignored while frozen, inverted while poisoned
	public void moveX(float dx, float dy) {
		if (!freeze) {
			if (poison) {
				mX += -dx;
				mY += -dy;
			} else {
				mX += dx;
				mY += dy;
			}
		}
	}

	private void setFishSize() {
		setScale(SIZES[type]);
		xStartCollideCheck = 0;
		collideWidthCheck = 23;
		collideHeightCheck = 31;

		headRightIndex = mWidth - xStartCollideCheck - collideWidthCheck;

		yIndex = 53;
	}

	public boolean isOnReborn() {
		return onReborn;
	}

	public void reborn() {
		onReborn = true;

		// Clearing first stops any poison tint; resetState may then register the fade back to
		// white, which runs alongside the reborn sequence.
		clearEntityModifiers();
		enableShield();
		resetState();

		// Shrinks to 0 over 0.3 s, moves to resetX and resetY over 0.3 s, then grows back over 0.3
		// s; after 0.9 s onReborn clears and resetState drops any freeze or poison gained
		// meanwhile.
		registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						onReborn = false;
						resetState();
					}
				}, new ScaleModifier(0.3F, SIZES[type], 0F), new MoveModifier(
						0.3F, mX, resetX, mY, resetY), new ScaleModifier(0.3F,
						0F, SIZES[type])));
	}

	public void enableShield() {
		isProtected = true;
		visibleEntity(shield);

		shield.clearEntityModifiers();
		// An AlphaModifier from 1 to 1 changes nothing visible and only times SHIELD_TIME seconds;
		// clearing first restarts that timer when the shield is renewed.
		shield.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						disableShield();
					}
				}, new AlphaModifier(SHIELD_TIME, 1, 1)));
	}

	private void disableShield() {
		isProtected = false;
		invisibleEntity(shield);
	}

	public boolean isProtected() {
		return isProtected;
	}

	private void resetState() {
		freezeSprite.clearEntityModifiers();
		// Checked before the flag is cleared below, so the tint is faded back only when poison was
		// active.
		if (poison) {
			clearEntityModifiers();
			registerEntityModifier(new ColorModifier(0.2f, 0, 1, 1, 1, 0, 1));
		}
		poison = false;

		freeze = false;

		invisibleEntity(freezeSprite);
	}

	public void setFlippedHorizontal(boolean pFlipHorizontal) {
		super.setFlippedHorizontal(pFlipHorizontal);

		// The Fish constructor reaches this through initFish and setCurrentSprite before Player
		// assigns shield and freezeSprite, so both are still null then.
		if (freezeSprite != null && shield != null) {
			if (pFlipHorizontal) {
				freezeSprite.setPosition(mWidth - freezeSprite.getWidth(),
						freezeSprite.getY());
				shield.setPosition(mWidth - shield.getWidth(), shield.getY());
			} else {
				freezeSprite.setPosition(0, 0);
				shield.setPosition(0, 0);
			}
		}
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		// Clamps the top-left so the scaled sprite stays inside the bounds, e.g. boundX 800 with a
		// scaled width of 50 caps mX at 750; this runs before the physics step.
		if (mX < 0) {
			mX = 0;
		}

		if (mX + getWidthScaled() > boundX) {
			mX = boundX - getWidthScaled();
		}

		if (mY < 0) {
			mY = 0;
		}

		if (mY + getHeightScaled() > boundY) {
			mY = boundY - getHeightScaled();
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
