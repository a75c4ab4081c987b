// Stand-in for AndEngine GLES1's SpriteBackground: a sprite shown behind a scene, over black.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground extends ColorBackground {
	private final BaseSprite mSprite;

	public SpriteBackground(final BaseSprite pSprite) {
		super(0, 0, 0);
		mSprite = pSprite;
	}

	public BaseSprite getSprite() { return mSprite; }
}
