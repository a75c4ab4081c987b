/*
 * Creates texture regions inside a buildable atlas that are inset by padding on every side. The
 * atlas position of a source is only known after the atlas is built. Each method therefore returns
 * a region at a placeholder offset and registers a callback that moves the region once the builder
 * has placed its source. The two methods differ only in making a plain or a tiled region.
 */
package com.obtaro.common.game;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

public class MBuildableTextureAtlasTextureRegionFactory
{
	public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>> TextureRegion createFromSource(final BuildableTextureAtlas<T, A> pBuildableTextureAtlas, final T pTextureAtlasSource, final boolean pTextureRegionBufferManaged, final int padding)
	{
		// Shrinks the source by padding on each side. For example, a 100x60 source with padding 1
		// gives a 98x58 region, placed at (1, 1) until the build.
		final TextureRegion textureRegion = new TextureRegion(pBuildableTextureAtlas, padding, padding, pTextureAtlasSource.getWidth() - 2 * padding, pTextureAtlasSource.getHeight() - 2 * padding);

		pBuildableTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, new Callback<T>()
		{
			@Override
			public void onCallback(final T pCallbackValue)
			{
				// If the builder places the source at (200, 40), the region moves to (201, 41),
				// which leaves the padding border out of the sampled area.
				textureRegion.setTexturePosition(pCallbackValue.getTexturePositionX() + padding, pCallbackValue.getTexturePositionY() + padding);
			}
		});

		textureRegion.setTextureRegionBufferManaged(pTextureRegionBufferManaged);

		return textureRegion;
	}
	
	public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>> TiledTextureRegion createTiledFromSource(final BuildableTextureAtlas<T, A> pBuildableTextureAtlas, final T pTextureAtlasSource, final int pTileColumns, final int pTileRows, final boolean pTextureRegionBufferManaged, final int padding)
	{
		// Tiles split the inset size. For example, a 100x62 source with padding 1 and 1x2 tiles
		// gives a 98x60 region, so each tile is 98x30.
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pBuildableTextureAtlas, padding, padding, pTextureAtlasSource.getWidth() - 2 * padding, pTextureAtlasSource.getHeight() - 2 * padding, pTileColumns, pTileRows);

		pBuildableTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, new Callback<T>()
		{
			@Override
			public void onCallback(final T pCallbackValue)
			{
				tiledTextureRegion.setTexturePosition(pCallbackValue.getTexturePositionX() + padding, pCallbackValue.getTexturePositionY() + padding);
			}
		});

		tiledTextureRegion.setTextureRegionBufferManaged(pTextureRegionBufferManaged);

		return tiledTextureRegion;
	}
}
