// Stand-in for AndEngine GLES1's ColorBackground: a scene's background colour (nothing is drawn, so it is not kept).
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
