/*
 * Runs PortrailMenu in Robolectric under the "port" qualifier, through a small subclass that only
 * supplies the logo and three buttons. The test builds and focuses that activity, then checks the
 * portrait orientation, the 480 by 720 camera, the background and the option scene layout. It then
 * builds an OptionDialog by hand to check its placement, its sound toggles and its touch areas,
 * and ends by opening the about and share dialogs.
 */
package com.obtaro.common.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.obtaro.common.MButton;
import com.obtaro.fish.R;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu parts no screen of the app uses, run by a caller of their own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "port")
public class PortrailMenuTest {
	/** A portrait menu: PortrailMenu with the items MMenu puts on its scene. */
	public static class Portrait extends PortrailMenu {
		/**
		 * The button's action does nothing, so a touch on a menu item cannot start any other
		 * screen while the test runs.
		 */
		private MButton button(TiledTextureRegion region) {
			return new MButton(0, 0, region) {
				@Override
				public void action() {
				}
			};
		}

		/**
		 * Uses regions that PortrailMenu already holds; the logo goes to (40, 30) and the three
		 * buttons to the origin.
		 */
		@Override
		public void loadMenuSceneItem() {
			logoSprite = new Sprite(40, 30, logoRegion);
			newgameBtn = button(playRegion);
			optionsBtn = button(optionsRegion);
			aboutBtn = button(aboutRegion);
		}

		/**
		 * These game hooks are left empty because the test needs no game textures, fonts, sounds
		 * or set-up.
		 */
		public void initGame() {
		}

		public void loadGameTexture() {
		}

		public void loadFonts() {
		}

		public void loadSounds() {
		}

		/**
		 * Returning false leaves every scene touch unconsumed by the activity.
		 */
		public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
			return false;
		}
	}

	@Test
	public void portraitMenuOptionDialogAboutAndShareRun() {
		// setup() runs the activity through create, start, resume and visible.
		ActivityController<Portrait> controller = Robolectric.buildActivity(Portrait.class).setup();
		// Window focus is sent on its own after setup(), so the activity sees the focus gain a
		// device would give it.
		controller.windowFocusChanged(true);
		Portrait menu = controller.get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, menu.getRequestedOrientation());
		// Delta 0 demands exact camera sizes, with width and height swapped from the landscape
		// screens.
		assertEquals(480, menu.getEngine().getCamera().getWidth(), 0);
		assertEquals(720, menu.getEngine().getCamera().getHeight(), 0);
		// The scene background is expected to be a SpriteBackground; any other type fails this
		// cast.
		BaseSprite bg = ((SpriteBackground) menu.getEngine().getScene().getBackground()).getSprite();
		// Width is read from the texture region in pixels, while height is read from the sprite
		// after it is sized to the camera.
		assertEquals(480 - 2, bg.getTextureRegion().getWidth()); // portrail_bg.png less the padding
		assertEquals(720, bg.getHeight(), 0);
		// The option scene's first child is centred across the 480 width: a 300 px dialog box
		// texture would give x = 90, and the float division keeps a half pixel when the difference
		// is odd.
		assertEquals((480 - menu.dialogBoxTexture.getWidth()) / 2f, menu.mOptionScene.getChild(0).getX(), 0);

		Rectangle anchor = new Rectangle(0, 0, 480, 720);
		// Several arguments share logoRegion, because the assertions below look only at parent,
		// position, state and touch areas.
		OptionDialog dialog = new OptionDialog(anchor, 480, 720, menu.dialogBoxTexture, menu.logoRegion,
				menu.logoRegion, menu.logoRegion, menu.logoRegion, menu.playRegion, menu.aboutRegion, menu.logoRegion);
		// The constructor is expected to attach the dialog to the anchor it is given.
		assertSame(anchor, dialog.getParent());
		assertEquals((480 - dialog.getWidth()) / 2, dialog.getX(), 0);
		// Vertically the dialog is centred one full screen height lower: a 400 px tall dialog
		// gives 720 + 160 = 880, below the visible area while it is not showing.
		assertEquals(720 + (720 - dialog.getHeight()) / 2, dialog.getY(), 0);
		assertFalse(dialog.isShowing);
		// With false for sound and true for music, the expected tiles show that off maps to tile 1
		// and on to tile 0.
		dialog.setSndBtnState(false, true);
		assertEquals(1, dialog.toggleSndOption.getCurrentTileIndex());
		assertEquals(0, dialog.toggleMusicOption.getCurrentTileIndex());
		Scene scene = new Scene();
		// Touch areas go onto a fresh scene, so the only areas the listener can see are the
		// dialog's.
		dialog.regisTouchAreaToScene(scene);
		final Object[] touched = new Object[1];
		// The listener stores the area it is given and returns true whenever one is hit.
		scene.setOnAreaTouchListener((event, area, x, y) -> (touched[0] = area) != null);
		// Local (1, 1) is just inside the close button's top-left corner, so the touch lands on it
		// even though the dialog sits below the screen.
		float[] p = dialog.closeBtn.convertLocalToSceneCoordinates(1, 1);
		scene.onSceneTouchEvent(new TouchEvent(p[0], p[1], TouchEvent.ACTION_DOWN));
		assertSame(dialog.closeBtn, touched[0]);

		menu.showAboutDialog();
		// getLatestAlertDialog returns the most recently built AlertDialog, so the about dialog
		// must be the last one created.
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(menu.getString(R.string.about), shadowOf(about).getMessage());
		menu.showShareDialog();
		// getNextStartedActivity takes the started intent off the shadow's queue; the share call
		// is expected to start a chooser.
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text travels in the intent wrapped inside the chooser, not in the chooser
		// itself.
		assertEquals("I just played Fish, a fish game for Android.",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}
}
