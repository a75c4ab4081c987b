// Stand-in for AndEngine GLES1's TextureManager: the textures loaded for the game.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<ITexture> mTextures = new HashSet<ITexture>();

	/** True if the texture was not loaded yet. */
	public boolean loadTexture(final ITexture pTexture) {
		return mTextures.add(pTexture);
	}

	public void loadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			loadTexture(texture);
		}
	}

	public boolean isTextureLoaded(final ITexture pTexture) {
		return mTextures.contains(pTexture);
	}
}
