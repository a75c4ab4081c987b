// Stand-in for AndEngine GLES1's FontManager: loads the fonts for the game (there is no GL memory to load them into).
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
