// Stand-in for AndEngine GLES1's GLHelper: nothing is drawn, so there is no GL state to set.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(final GL10 pGL) {
	}
}
