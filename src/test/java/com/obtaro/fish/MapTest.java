/*
 * Saves 3 lives and level 2, opens the Map activity and follows the pulse of the level-2 marker in
 * 1 s cycles. Half a second into each cycle the marker is at double scale with no green, and no
 * activity has started before the cycle ends. After five cycles and 100 ms more, the marker, the
 * other markers and the levels scene are back at rest, and GameActivity has been started with Map
 * finishing.
 */
package com.obtaro.fish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obtaro.common.MPreferences;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MapTest {
	@Test
	public void theLevelMarkerPulsesFiveTimesThenTheGameStarts() {
		new MPreferences(RuntimeEnvironment.getApplication()).save(3, 2, 0, false);
		Map map = Robolectric.buildActivity(Map.class).setup().get();
		// The level markers live on the main scene's child scene.
		Scene levels = map.getEngine().getScene().getChildScene();
		// after the background: the markers of levels 0 to 14, level 2 saved
		Entity marker = (Entity) levels.getChild(1 + 2), other = (Entity) levels.getChild(1);
		for (int i = 0; i < 5; i++) {
			idle(500);
			assertEquals(2, marker.getScaleX(), 0.05); // red and twice the size
			assertEquals(0, marker.getGreen(), 0.05);
			idle(400);
			// At 0.9 s into each cycle the game has not been started yet.
			assertNull(shadowOf(map).getNextStartedActivity());
			idle(100);
		}
		// 5.1 s in total, past the fifth cycle.
		idle(100);
		assertEquals(1, marker.getScaleX(), 0.001);
		assertEquals(0, levels.getY(), 0);
		assertEquals(1, other.getScaleX(), 0);
		assertEquals(GameActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
		assertTrue(map.isFinishing());
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
