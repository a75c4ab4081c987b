package com.obtaro.common.ui;

import static org.junit.Assert.assertEquals;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MSliderTest {

	/** A 200 px bar with five values, 50 px apart, at x 100; the point is 20 px wide. */
	@Test
	public void thePointFollowsTheFingerAndSnapsToTheNearestValueAbove() {
		MSlider slider = new MSlider(new TextureRegion(null, 0, 0, 200, 20),
				new TextureRegion(null, 0, 0, 20, 30), 5);
		Scene scene = new Scene();
		slider.setPosition(100, 0);
		slider.addToScene(scene);
		slider.setIndicate(0);
		assertEquals(0, slider.getValue());

		// The point's centre goes under the finger (bar x 105), and a value between two steps
		// snaps to the one above; the point sits there after.
		touch(scene, 215);
		assertEquals(1, slider.getValue());
		touch(scene, 260);
		assertEquals(1, slider.getValue());
		touch(scene, 269);
		assertEquals(2, slider.getValue());

		// The point stays on the bar at both ends.
		touch(scene, 319);
		assertEquals(2, slider.getValue());
		slider.setIndicate(-2);
		touch(scene, 101);
		assertEquals(-2, slider.getValue());
	}

	private static void touch(Scene scene, float x) {
		scene.onSceneTouchEvent(new TouchEvent(x, 10, TouchEvent.ACTION_MOVE));
	}
}
