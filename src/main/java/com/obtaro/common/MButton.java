package com.obtaro.common;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Menu button on a 1x2 tiled region: tile 0 is up, tile 1 pressed. It handles its own touches
 * and runs action() when released.
 */
public abstract class MButton extends AnimatedSprite {

	public MButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			setCurrentTileIndex(1);
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			setCurrentTileIndex(0);
			action();
		}
		return true;
	}

	public abstract void action();
}
