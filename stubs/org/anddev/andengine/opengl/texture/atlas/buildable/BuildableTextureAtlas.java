// Stand-in for AndEngine GLES1's BuildableTextureAtlas: sources gathered with callbacks, placed in the atlas by build.
package org.anddev.andengine.opengl.texture.atlas.buildable;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

public class BuildableTextureAtlas<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> implements ITextureAtlas<T> {
	private final A mTextureAtlas;
	private final ArrayList<T> mSources = new ArrayList<T>();
	private final ArrayList<Callback<T>> mCallbacks = new ArrayList<Callback<T>>();

	public BuildableTextureAtlas(final A pTextureAtlas) {
		mTextureAtlas = pTextureAtlas;
	}

	public int getWidth() { return mTextureAtlas.getWidth(); }
	public int getHeight() { return mTextureAtlas.getHeight(); }

	/** Placed at once, without packing. */
	public void addTextureAtlasSource(final T pSource, final int pTexturePositionX, final int pTexturePositionY) {
		mTextureAtlas.addTextureAtlasSource(pSource, pTexturePositionX, pTexturePositionY);
	}

	/** Waits for build, which places the source and then calls back with it. */
	public void addTextureAtlasSource(final T pSource, final Callback<T> pCallback) {
		mSources.add(pSource);
		mCallbacks.add(pCallback);
	}

	public void clearTextureAtlasSources() {
		mTextureAtlas.clearTextureAtlasSources();
		mSources.clear();
		mCallbacks.clear();
	}

	/** Packs every waiting source into the atlas, then calls each callback; throws, placing none, if they do not fit. */
	public void build(final ITextureBuilder<T, A> pTextureBuilder) {
		pTextureBuilder.pack(mTextureAtlas, mSources);
		for (int i = 0; i < mSources.size(); i++) {
			mCallbacks.get(i).onCallback(mSources.get(i));
		}
		mSources.clear();
		mCallbacks.clear();
	}
}
