// Stand-in for AndEngine GLES1's FontManager: the fonts loaded for the game.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!mFonts.contains(pFont)) {
			mFonts.add(pFont);
		}
	}
}
