// Stand-in for AndEngine GLES1's ITextureAtlas: a texture holding sources at positions.
package org.anddev.andengine.opengl.texture.atlas;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public interface ITextureAtlas<T extends ITextureAtlasSource> extends ITexture {
	public void addTextureAtlasSource(T pTextureAtlasSource, int pTexturePositionX, int pTexturePositionY);

	public void clearTextureAtlasSources();
}
