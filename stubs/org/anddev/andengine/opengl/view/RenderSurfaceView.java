// Stand-in for AndEngine GLES1's RenderSurfaceView: a plain View (no GL thread) that hands its touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** Nothing is rendered, so there is no EGL config to choose. */
	public void setEGLConfigChooser(final boolean pNeedsDepthBuffer) {
	}

	public void setRenderer(final Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (mEngine == null) {
			return false;
		}
		mEngine.onTouch(pMotionEvent, getWidth(), getHeight());
		return true;
	}
}
