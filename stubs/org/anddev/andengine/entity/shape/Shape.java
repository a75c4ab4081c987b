// Stand-in for AndEngine GLES1's Shape: a sized entity whose bounds in scene coordinates give touches and collisions.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	protected float mWidth, mHeight;

	/** Scales about its centre until told otherwise. */
	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }

	/** Nothing is drawn: the blend function has no effect. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** Never called, as nothing is drawn. */
	protected void onInitDraw(final GL10 pGL) {
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Bounds in scene coordinates: minX, minY, maxX, maxY. */
	private static float[] bounds(final IShape pShape) {
		final float[] a = pShape.convertLocalToSceneCoordinates(0, 0);
		final float[] b = pShape.convertLocalToSceneCoordinates(pShape.getWidth(), pShape.getHeight());
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	/** True when the two bounds overlap as seen in the scene (alpha and visibility play no part). */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = bounds(this), b = bounds(pOtherShape);
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
