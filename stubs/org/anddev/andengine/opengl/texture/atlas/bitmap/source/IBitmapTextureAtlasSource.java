// Stand-in for AndEngine GLES1's IBitmapTextureAtlasSource: a bitmap source for a BitmapTextureAtlas.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
}
