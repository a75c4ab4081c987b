/*
 * Exercises MHud built from a 720 by 80 bar texture and a ten-digit bitmap font, with the maximum
 * point set to 100 before each test. The tests follow eatFish's return values through the thirds
 * of a level, the one-time answers of the extra-life check, and how resetStatus restarts the bar
 * at the player's current growth stage.
 */
package com.obtaro.fish.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtaro.fish.fish.Player;
import com.obtaro.maegame.util.bitmapfont.MBitmapFont;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MHudTest {
	private MHud hud;

	@Before
	public void setUp() {
		hud = new MHud(new TextureRegion(null, 0, 0, 720, 80),
				new MBitmapFont(new TiledTextureRegion(null, 0, 0, 100, 10, 10, 1), "0123456789"));
		// Each test starts with a new HUD and this maximum, so no progress carries over between
		// tests.
		hud.setMaxPoint(100);
	}

	@Test
	public void eatingGrowsAtEachThirdAndFinishesAtTheMaximum() {
		assertEquals(-1, hud.eatFish(90));
		// 90 + 10 reaches 100, so this call returns GROW_UP; calls that stay short of a third
		// return -1.
		assertEquals(MHud.GROW_UP, hud.eatFish(10));
		assertEquals(-1, hud.eatFish(50));
		assertEquals(MHud.GROW_UP, hud.eatFish(60));
		assertEquals(-1, hud.eatFish(80));
		assertEquals(MHud.FINISH, hud.eatFish(20));
		// The eaten points sum to 310 and the score is ten times that.
		assertEquals(3100, hud.getScore());
	}

	@Test
	public void aLifeIsGivenOncePerEightHundredPointsPast() {
		hud.setScore(1000);
		hud.addPoint(80);
		assertFalse(hud.canAddMoreLife());
		hud.addPoint(1);
		assertTrue(hud.canAddMoreLife());
		// Asked again with no new points, the check answers false, so the extra life is granted
		// only on the first true.
		assertFalse(hud.canAddMoreLife());
		hud.addPoint(81);
		assertTrue(hud.canAddMoreLife());
	}

	@Test
	public void resetStatusRestartsTheBarAtThePlayersStage() {
		// A 160 by 160 texture split into 2 by 2 tiles of 80 px.
		TiledTextureRegion fish = new TiledTextureRegion(null, 0, 0, 160, 160, 2, 2);
		Player player = new Player(0, 0, fish, new TextureRegion(null, 0, 0, 80, 80), fish);
		hud.eatFish(150);
		// After 150 points, resetting with a small player restarts the bar, so a full 100 is
		// needed before the next GROW_UP.
		hud.resetStatus(player);
		assertEquals(MHud.GROW_UP, hud.eatFish(100));

		player.growUp();
		hud.resetStatus(player);
		// After growUp and a reset the bar again starts from zero for that stage, so 99 falls
		// short and 1 more grows.
		assertEquals(-1, hud.eatFish(99));
		assertEquals(MHud.GROW_UP, hud.eatFish(1));
	}
}
