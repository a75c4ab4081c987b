// Stand-in for AndEngine GLES1's BitmapTextureAtlas: bitmap sources placed at given positions.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITextureAtlas<IBitmapTextureAtlasSource> {
	private final int mWidth, mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	/**
	 * The options are dropped and no size check is made, unlike AndEngine, which throws for a side
	 * that is not a power of two.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	/**
	 * Any position is kept, even a negative one or one reaching past the atlas, where AndEngine
	 * throws.
	 */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY) {
		pSource.setTexturePositionX(pTexturePositionX);
		pSource.setTexturePositionY(pTexturePositionY);
		mSources.add(pSource);
	}

	public void clearTextureAtlasSources() {
		mSources.clear();
	}

	public List<IBitmapTextureAtlasSource> getTextureAtlasSources() {
		return mSources;
	}
}
