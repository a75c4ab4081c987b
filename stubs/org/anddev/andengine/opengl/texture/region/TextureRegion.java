// Stand-in for AndEngine GLES1's TextureRegion: a rectangle of a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TextureRegion {
	protected final ITexture mTexture;
	protected int mTexturePositionX, mTexturePositionY;
	protected final int mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public ITexture getTexture() { return mTexture; }
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	/** There are no GL buffers to manage. */
	public void setTextureRegionBufferManaged(final boolean pManaged) {
	}

	/**
	 * Only stores the new position, whereas AndEngine's region also rewrites its
	 * texture-coordinate buffer to match.
	 */
	public void setTexturePosition(final int pX, final int pY) {
		mTexturePositionX = pX;
		mTexturePositionY = pY;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mTexturePositionX, mTexturePositionY, mWidth, mHeight);
	}
}
