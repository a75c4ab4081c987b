// Stand-in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory: the base path of asset pictures.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static String getAssetBasePath() {
		return sAssetBasePath;
	}
}
