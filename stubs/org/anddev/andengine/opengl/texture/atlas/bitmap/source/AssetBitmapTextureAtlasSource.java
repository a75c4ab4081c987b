// Stand-in for AndEngine GLES1's AssetBitmapTextureAtlasSource: a PNG asset, sized from its file header.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mWidth, mHeight;
	private int mTexturePositionX, mTexturePositionY;

	/** Reads width and height from the PNG's IHDR chunk; a missing or non-PNG asset is refused. */
	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		mAssetPath = pAssetPath;
		final byte[] header = new byte[24];
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			in.readFully(header);
		} catch (final IOException e) {
			// A failed read throws here, while AndEngine's source logs the error and goes on.
			throw new IllegalArgumentException("Cannot read asset '" + pAssetPath + "'.", e);
		}
		// Only PNG is accepted, while AndEngine's source measures any picture Android's
		// BitmapFactory can decode.
		if (header[1] != 'P' || header[2] != 'N' || header[3] != 'G') {
			throw new IllegalArgumentException("Asset '" + pAssetPath + "' is not a PNG.");
		}
		mWidth = readInt(header, 16);
		mHeight = readInt(header, 20);
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return (pBytes[pOffset] & 0xFF) << 24 | (pBytes[pOffset + 1] & 0xFF) << 16 | (pBytes[pOffset + 2] & 0xFF) << 8 | pBytes[pOffset + 3] & 0xFF;
	}

	public String getAssetPath() { return mAssetPath; }
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public int getTexturePositionX() { return mTexturePositionX; }
	public int getTexturePositionY() { return mTexturePositionY; }
	public void setTexturePositionX(final int pX) { mTexturePositionX = pX; }
	public void setTexturePositionY(final int pY) { mTexturePositionY = pY; }
}
