/*
 * Builds a ReloadCoverFlow of three help items, two per page, on a fresh scene inside a landscape
 * MenuActivity. The tests drive it with down/up touch pairs and advance it with fixed 0.05 s scene
 * updates. They check that swipes turn pages forward and back, that swipes past either end bounce
 * and return, that a swipe low on the screen is ignored, and that a tap selects the item under it
 * on the current page.
 */
package com.obtaro.maegame.ui.coverflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtaro.common.MenuActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ReloadCoverFlowTest {
	private Scene scene;
	private ReloadCoverFlow flow;

	/** Three items, two a page: two pages. */
	@Before
	public void setUp() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		scene = new Scene();
		// The MenuActivity is passed in as the cover flow's owner; the scene is separate from the
		// activity's own.
		flow = new ReloadCoverFlow(menu, scene, 3, 2, "menu/help/help_0", CVStyle.SLIDE);
		flow.addScroll(new TextureRegion(null, 0, 0, 24, 24), new TextureRegion(null, 0, 0, 16, 16), 1);
		flow.setLayout(1, 2, 97, 97, 150, 150);
		// One path per item, three in all, matching the item count given to the constructor.
		flow.setPathList(new String[] { "menu/help/help_0", "menu/help/help_1", "menu/help/help_1" });
	}

	private boolean touch(float fromX, float toX, float y) {
		flow.onTouch(scene, new TouchEvent(fromX, y, TouchEvent.ACTION_DOWN));
		// Returns what onTouch reports for the up event; the taps below expect false.
		return flow.onTouch(scene, new TouchEvent(toX, y, TouchEvent.ACTION_UP));
	}

	private void play(float seconds) {
		// Steps of 0.05 s, so play(1) runs about 20 updates and play(0.2f) about 4.
		for (float t = 0; t < seconds; t += 0.05f)
			scene.onUpdate(0.05f);
	}

	@Test
	public void swipesPageThroughBothPagesAndBounceAtTheEnds() {
		// A 100 px swipe to the left at y 100 moves to the next page.
		touch(400, 300, 100);
		play(1);
		assertEquals(1, flow.getCurrentWorldIndex());
		// The last page holds the third item alone.
		assertTrue(((CoverFlowPage) flow.currentWorld()).thumbnails[0].isVisible());
		assertFalse(((CoverFlowPage) flow.currentWorld()).thumbnails[1].isVisible());

		touch(400, 300, 100);
		play(0.2f);
		// Swiping left on the last page pulls it more than 100 px left after 0.2 s.
		assertTrue(flow.currentWorld().getX() < -100);
		play(1);
		assertEquals(1, flow.getCurrentWorldIndex());
		// After the bounce the last page is still current and back at x 0.
		assertEquals(0, flow.currentWorld().getX(), 0.01f);

		// Below the bottom padding a swipe does nothing.
		touch(300, 400, 420);
		play(1);
		assertEquals(1, flow.getCurrentWorldIndex());

		touch(300, 400, 100);
		play(1);
		assertEquals(0, flow.getCurrentWorldIndex());
		touch(300, 400, 100);
		play(0.2f);
		// Swiping right on the first page pulls it right, and after the bounce it stays current.
		assertTrue(flow.currentWorld().getX() > 100);
		play(1);
		assertEquals(0, flow.getCurrentWorldIndex());
	}

	@Test
	public void aTapSelectsTheItemUnderItOnTheCurrentPage() {
		// A 5 px move still counts as a tap and selects item 0 on the first page.
		assertFalse(touch(100, 105, 200));
		assertEquals(0, flow.getSelectedItem());
		touch(400, 300, 100);
		play(1);
		assertFalse(touch(100, 100, 200));
		// The same x on the second page selects item 2, the third overall.
		assertEquals(2, flow.getSelectedItem());
		// At x 500 on the second page there is no visible thumbnail, so the selection is cleared.
		touch(500, 500, 200);
		assertFalse(flow.hasSelectedItem());
	}
}
