/*
 * Loads image assets into texture atlases and returns regions shrunk by a padding on each side.
 * Each method first builds an asset source from the global asset base path plus the file name. The
 * buildable-atlas methods pass that source and the padding on to
 * MBuildableTextureAtlasTextureRegionFactory. The plain-atlas method places the source itself at a
 * given spot and cuts the inset region out of it.
 */
package com.obtaro.common.game;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Regions from asset files under the base path set with
 * BitmapTextureAtlasTextureRegionFactory.setAssetBasePath, inset by a padding on every side.
 */
public class MTextureRegionFactory
{
	private static AssetBitmapTextureAtlasSource source(final Context context, final String filePath)
	{
		// The base path is read on every call, so it must be set before any region is created from
		// assets.
		return new AssetBitmapTextureAtlasSource(context, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + filePath);
	}

	public static TextureRegion createFromAssetX(final BuildableBitmapTextureAtlas pTexture, final Context context, final String filePath, final int padding)
	{
		return MBuildableTextureAtlasTextureRegionFactory.createFromSource(pTexture, source(context, filePath), false, padding);
	}

	public static TiledTextureRegion createTiledFromAssetX(final BuildableBitmapTextureAtlas pTexture, final Context context, final String filePath, final int pTileColumns, final int pTileRows, final int padding)
	{
		return MBuildableTextureAtlasTextureRegionFactory.createTiledFromSource(pTexture, source(context, filePath), pTileColumns, pTileRows, false, padding);
	}

	public static TextureRegion createFromAssetX(final BitmapTextureAtlas pTexture, final Context context, final String filePath, final int pX, final int pY, final int padding)
	{
		final AssetBitmapTextureAtlasSource textureSource = source(context, filePath);
		pTexture.addTextureAtlasSource(textureSource, pX, pY);
		// The whole image is placed at (pX, pY), but the region skips the padding border. A 64x64
		// image at (10, 20) with padding 2 gives a 60x60 region starting at (12, 22).
		return new TextureRegion(pTexture, pX + padding, pY + padding, textureSource.getWidth() - 2 * padding, textureSource.getHeight() - 2 * padding);
	}
}
