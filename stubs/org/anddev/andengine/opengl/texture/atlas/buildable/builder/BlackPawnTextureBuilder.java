// Stand-in for AndEngine GLES1's BlackPawnTextureBuilder: packs sources, biggest first, by splitting free space in a binary tree.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public class BlackPawnTextureBuilder<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> implements ITextureBuilder<T, A> {
	private final int mSpacing;

	/** pSpacing pixels are kept free between sources. */
	public BlackPawnTextureBuilder(final int pSpacing) {
		mSpacing = pSpacing;
	}

	@Override
	public void pack(final A pTextureAtlas, final List<T> pSources) {
		final List<T> sources = new ArrayList<T>(pSources);
		Collections.sort(sources, (a, b) -> Math.max(b.getWidth(), b.getHeight()) - Math.max(a.getWidth(), a.getHeight()));
		// The spacing follows each source, so the root gets it too and a source may end at the atlas edge.
		final Node root = new Node(0, 0, pTextureAtlas.getWidth() + mSpacing, pTextureAtlas.getHeight() + mSpacing);
		final Node[] places = new Node[sources.size()];
		for (int i = 0; i < places.length; i++) {
			places[i] = root.insert(sources.get(i).getWidth() + mSpacing, sources.get(i).getHeight() + mSpacing);
			if (places[i] == null) {
				throw new IllegalStateException("Sources do not fit in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
		}
		for (int i = 0; i < places.length; i++) {
			pTextureAtlas.addTextureAtlasSource(sources.get(i), places[i].mX, places[i].mY);
		}
	}

	private static class Node {
		private final int mX, mY, mWidth, mHeight;
		private Node mFirst, mSecond;
		private boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		/** A free node of exactly this size inside this one, splitting it along its longer leftover side. */
		Node insert(final int pWidth, final int pHeight) {
			if (mFirst != null) {
				final Node node = mFirst.insert(pWidth, pHeight);
				return node != null ? node : mSecond.insert(pWidth, pHeight);
			}
			if (mTaken || pWidth > mWidth || pHeight > mHeight) {
				return null;
			}
			if (pWidth == mWidth && pHeight == mHeight) {
				mTaken = true;
				return this;
			}
			if (mWidth - pWidth > mHeight - pHeight) {
				mFirst = new Node(mX, mY, pWidth, mHeight);
				mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
			} else {
				mFirst = new Node(mX, mY, mWidth, pHeight);
				mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
			}
			return mFirst.insert(pWidth, pHeight);
		}
	}
}
