// Stand-in for AndEngine GLES1's BaseSprite: a rectangle showing a texture region, maybe flipped.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSprite extends BaseRectangle {
	protected final TextureRegion mTextureRegion;
	private boolean mFlippedHorizontal;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() { return mTextureRegion; }
	public boolean isFlippedHorizontal() { return mFlippedHorizontal; }

	/** Mirrors the picture only; the geometry stays as it is. */
	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}
}
