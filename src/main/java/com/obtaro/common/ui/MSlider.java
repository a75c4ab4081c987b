/*
 * Builds a horizontal slider from a bar sprite with a draggable point sprite attached as its
 * child. The point's x offset maps to one of numsOfValue steps centred on zero: getValue snaps the
 * point to a step and returns its offset from the middle step, and setIndicate places the point by
 * such an offset. addToScene must be called for the point to receive touches.
 */
package com.obtaro.common.ui;

import android.graphics.Color;

import com.obtaro.common.util.MUtil;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MSlider {

	private Sprite sliderPoint;
	private Sprite sliderBar;

	private int numsOfValue;
	private int orgin;

	public MSlider(TextureRegion sliderBarRegion,
			TextureRegion sliderPointRegion, int numsOfValue) {
		this.numsOfValue = numsOfValue;
		// Middle step index; for numsOfValue 5 it is 2, so values run from -2 to 2.
		orgin = (numsOfValue - 1) / 2;
		sliderBar = new Sprite(0, 0, sliderBarRegion);
		sliderPoint = new Sprite(0, -(sliderPointRegion.getHeight() - sliderBar
				.getHeight()) / 2, sliderPointRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Centres the point under the finger in bar-local x, then clamps it between the
				// bar's two ends.
				setPosition(pSceneTouchEvent.getX() - mWidth / 2
						- sliderBar.getX(), mY);

				if (mX < 0)
					mX = 0;
				if (mX + mWidth > sliderBar.getWidth())
					mX = sliderBar.getWidth() - mWidth;

				return true;
			}
		};
		MUtil.setColor(sliderPoint, Color.RED);
		sliderBar.attachChild(sliderPoint);
		setIndicate(orgin);
	}

	public void addToScene(Scene scene) {
		scene.attachChild(sliderBar);
		scene.registerTouchArea(sliderPoint);
	}

	public void setPosition(float pX, float pY) {
		sliderBar.setPosition(pX, pY);
	}

	public void setIndicate(int i) {
		// min/max = 0 - sliderBar.getWidth();
		// min - max = numsOfValue - 1
		float span = sliderBar.getWidth() / (numsOfValue - 1);

		sliderPoint.setPosition((orgin + i) * span, sliderPoint.getY());
	}

	public int getValue() {
		// min/max = 0 - sliderBar.getWidth();
		// min - max = numsOfValue - 1
		float span = sliderBar.getWidth() / (numsOfValue - 1);

		float pX = sliderPoint.getX();
		int i = (int) (pX / span);

		// Any partial step rounds up, capped at the last step: with span 50 and pX 60, i goes from
		// 1 to 2.
		if (i * span < pX)
			i = Math.min(i + 1, numsOfValue - 1);

		i = i - orgin;
		setIndicate(i);
		return i;
	}

}
