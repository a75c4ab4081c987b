/*
 * Starts the Ending activity in landscape and advances the main looper to follow its animation.
 * The test expects three children on the scene: background, a swimming fish and the credits
 * sprite. The credits start at the bottom edge (y 480), are halfway up after 6 s, and begin again
 * from the bottom once the 12 s pass is over while the fish keeps animating.
 */
package com.obtaro.fish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class EndingTest {
	@Test
	public void creditsScrollUpAgainAndAgainOverTheSwimmingFish() {
		Scene s = Robolectric.buildActivity(Ending.class).setup().get().getEngine().getScene();
		// Child order matters: index 0 is the background, 1 the fish and 2 the credits.
		Sprite bg = (Sprite) s.getChild(0), credit = (Sprite) s.getChild(2);
		AnimatedSprite fish = (AnimatedSprite) s.getChild(1);
		assertEquals(720, bg.getWidth(), 0);
		assertEquals(360 - 2, bg.getTextureRegion().getWidth()); // ending.png less the padding
		assertEquals(480, credit.getY(), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// After 400 ms the fish is expected on its second tile.
		assertEquals(1, fish.getCurrentTileIndex());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5600));
		// Halfway from 480 to -height: with credits 600 tall the expected y is 480 - 540 = -60,
		// within 2 px.
		assertEquals(480 - (480 + credit.getHeight()) / 2, credit.getY(), 2); // halfway up in 6 of 12 s
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
		// At 12.1 s in total (400 + 5600 + 6100 ms) the credits have passed the top and restarted
		// near y 480.
		assertTrue(credit.getY() > 460); // from the bottom again
		assertTrue(fish.isAnimationRunning());
	}
}
