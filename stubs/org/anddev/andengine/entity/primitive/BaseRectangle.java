// Stand-in for AndEngine GLES1's BaseRectangle: a shape whose size can be set.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public abstract class BaseRectangle extends Shape {
	public BaseRectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setWidth(final float pWidth) { mWidth = pWidth; }

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
