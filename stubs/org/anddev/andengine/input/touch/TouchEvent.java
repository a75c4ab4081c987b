// Stand-in for AndEngine GLES1's TouchEvent: a touch in scene (camera) coordinates.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Only the position and action are kept; AndEngine's TouchEvent also carries a pointer ID and the
 * MotionEvent.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final float mX, mY;
	private final int mAction;

	public TouchEvent(final float pX, final float pY, final int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public int getAction() { return mAction; }
}
