// Stand-in for AndEngine GLES1's ITextureBuilder: places sources into an atlas.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public interface ITextureBuilder<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> {
	/** Adds every source to the atlas at a free place, or throws IllegalStateException (adding none) if they do not fit. */
	public void pack(A pTextureAtlas, List<T> pSources);
}
