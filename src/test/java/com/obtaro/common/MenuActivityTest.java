/*
 * Drives MenuActivity end to end under Robolectric in landscape. Each test starts the activity,
 * advances the main looper to run the intro and animations, and presses the engine's view at
 * camera points scaled to the view's size. Results are read from the scene's children by index,
 * the next started intent, the latest alert dialog and stored preferences. The child indices and
 * tap points tie these tests to the menu's layout.
 */
package com.obtaro.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obtaro.common.sound.SndOptions;
import com.obtaro.fish.Map;
import com.obtaro.fish.R;
import com.obtaro.fish.settings.GameSettings;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The menu's jobs, run by taps on the view (camera 720x480), the back key and time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuActivityTest {
	private ActivityController<MenuActivity> controller;
	private MenuActivity menu;

	/** Starts the menu; with intro, plays it until the buttons have faded in. */
	private Scene start(boolean intro) {
		controller = Robolectric.buildActivity(MenuActivity.class).setup();
		controller.windowFocusChanged(true);
		menu = controller.get();
		// 20.1 s is the sum of the waits in the launch test, after which every button is at full
		// alpha.
		if (intro)
			idle(20.1);
		return menu.getEngine().getScene();
	}

	private static void idle(double seconds) {
		// Seconds are rounded to whole milliseconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	private void touch(int action, float x, float y) {
		View view = ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		// Camera units become view pixels: x = 360 on a 1440-wide view lands at 720.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 720, y * view.getHeight() / 480, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void swipe(float fromX, float toX) {
		touch(MotionEvent.ACTION_DOWN, fromX, 200);
		touch(MotionEvent.ACTION_UP, toX, 200);
	}

	private void back() {
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static void click(int button) {
		// The short idle lets work posted by the click run before checking.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0.1);
	}

	private String started() {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// Null when nothing was started; each intent read here is taken from the queue, so a later
		// check sees only new starts.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static MPreferences prefs() {
		return new MPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void launchPlaysTheIntroThenTheMenuTakesTaps() {
		Scene s = start(false);
		IEntity bg = s.getChild(0), tornado = s.getChild(2), logo = s.getChild(5);
		AnimatedSprite fish = (AnimatedSprite) s.getChild(1);
		idle(6); // the fish swims in
		assertTrue(fish.getX() > 201 && fish.getX() < 720 && !fish.isFlippedHorizontal());
		idle(4); // it turns and flees fast as the tornado comes
		assertTrue(fish.isFlippedHorizontal() && fish.getCurrentTileIndex() >= 2);
		assertTrue(tornado.getX() > -269 && tornado.getX() < 232);
		idle(3.4);
		assertTrue(bg.getAlpha() > 0 && bg.getAlpha() < 1);
		idle(1.6); // the fish comes back; the menu is hidden and takes no tap
		assertTrue(fish.getX() > -180 && fish.getX() < 301);
		assertFalse(logo.isVisible());
		// The same Play spot that starts the map later does nothing while the menu is hidden.
		tap(155, 275);
		assertNull(started());
		idle(4.1);
		assertTrue(logo.isVisible() && logo.getAlpha() > 0 && logo.getAlpha() < 1);
		idle(1);
		for (int i = 3; i < 9; i++)
			assertEquals(1, s.getChild(i).getAlpha(), 0);
		float x = fish.getX(), y = fish.getY();
		idle(15);
		assertTrue(Math.abs(fish.getX() - x) > 50);
		idle(15); // one 30 s loop of its path
		assertEquals(x, fish.getX(), 3);
		assertEquals(y, fish.getY(), 3);
		tap(155, 275);
		assertEquals(Map.class.getName(), started());
	}

	@Test
	public void playStartsTheMapOrAsksFirst() {
		start(true);
		tap(155, 275);
		assertEquals(Map.class.getName(), started());
		// The pause and resume let the menu pick up the new save before the next tap.
		prefs().save(2, 4, 100, false);
		controller.pause().resume();
		tap(155, 275);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel keeps the saved game; OK resets it to 3 lives, level 0 and score 0 and opens the
		// map.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(started());
		assertEquals(4, prefs().getLevel());
		tap(155, 275);
		click(AlertDialog.BUTTON_POSITIVE);
		MPreferences p = prefs();
		assertEquals("3 0 0", p.getLife() + " " + p.getLevel() + " " + p.getLastSavedScore());
		assertEquals(Map.class.getName(), started());
	}

	@Test
	public void continueIsGreyAtLevelZeroElseStartsTheMap() {
		Entity cont = (Entity) start(true).getChild(3);
		// Continue is tinted to red 0x99 / 255 = 0.6 while the saved level is 0.
		assertEquals(0x99 / 255f, cont.getRed(), 1e-6);
		tap(288, 210);
		assertNull(started());
		prefs().save(3, 2, 0, false);
		controller.pause().resume();
		assertEquals(1, cont.getRed(), 0);
		tap(288, 210);
		assertEquals(Map.class.getName(), started());
	}

	@Test
	public void optionsSaveTheTogglesAndTheSensitivity() {
		Scene s = start(true);
		tap(433, 210);
		Scene o = s.getChildScene();
		idle(0.4);
		assertTrue(o.getY() > 0 && o.getY() < 480);
		idle(0.5);
		assertEquals(0, o.getY(), 0);
		IEntity bg = o.getChild(0), point = o.getChild(1).getChild(0);
		// After these taps, the first toggle shows tile 1 and sound is saved off, while music
		// stays saved on.
		tap(491, 196);
		tap(491, 277);
		SndOptions saved = new SndOptions(menu);
		assertEquals(1, ((AnimatedSprite) bg.getChild(4)).getCurrentTileIndex());
		assertEquals(0, ((AnimatedSprite) bg.getChild(5)).getCurrentTileIndex());
		assertFalse(saved.isSoundOn());
		assertTrue(saved.isMusicOn());
		// drag the point from the middle (value 0) one step right (value 1)
		touch(MotionEvent.ACTION_DOWN, 374, 385);
		// Ten moves of 8.25 carry the touch 82.5 from 374 to 456.5.
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, 374 + 8.25f * i, 385);
		touch(MotionEvent.ACTION_UP, 456.5f, 385);
		assertEquals(456.5f - 14 - 195, point.getX(), 0.01);
		controller.pause().stop();
		// The new sensitivity is stored by the time the activity stops, and the slider comes back
		// at 247.5 after a restart.
		assertEquals(1, new GameSettings(menu).getSensibility());
		s = start(true);
		tap(433, 210);
		assertEquals(247.5f, s.getChildScene().getChild(1).getChild(0).getX(), 0.01);
	}

	private static String helpPage(BitmapTextureAtlas atlas) {
		return ((AssetBitmapTextureAtlasSource) atlas.getTextureAtlasSources().get(0)).getAssetPath();
	}

	@Test
	public void aboutSwipesThroughTheHelpPages() {
		Scene s = start(true);
		tap(566, 275);
		idle(1);
		Scene help = s.getChildScene();
		IEntity page = help.getChild(1), slider = help.getChild(4);
		BitmapTextureAtlas atlas = (BitmapTextureAtlas) ((Sprite) page.getChild(0)).getTextureRegion().getTexture();
		float sliderX = slider.getX();
		// A swipe past either end dims the page to about half alpha and restores it without
		// changing the file.
		swipe(300, 500); // right on the first page: a bounce
		idle(0.3);
		assertEquals(0.5f, page.getAlpha(), 0.1);
		idle(1);
		assertEquals(1, page.getAlpha(), 0);
		assertEquals("gfx/menu/help/help_0.png", helpPage(atlas));
		swipe(500, 300);
		idle(2);
		assertEquals("gfx/menu/help/help_1.png", helpPage(atlas));
		assertTrue(menu.getEngine().getTextureManager().isTextureLoaded(atlas));
		// The slider moves by the gap between children 3 and 2, one page step.
		assertEquals(sliderX + help.getChild(3).getX() - help.getChild(2).getX(), slider.getX(), 0.01);
		swipe(500, 300); // left on the last page: a bounce
		idle(0.3);
		assertEquals(0.5f, page.getAlpha(), 0.1);
		idle(1);
		assertEquals("gfx/menu/help/help_1.png", helpPage(atlas));
		assertEquals(1, page.getAlpha(), 0);
	}

	private static String[] rows(Scene s) {
		return ((Text) s.getChildScene().getChild(0).getChild(1)).getText().split("\n");
	}

	@Test
	public void highScoresShowTenRowsInOrder() {
		Scene s = start(true);
		tap(360, 363);
		String[] rows = rows(s);
		assertEquals(10, rows.length);
		// Ten rows, numbered with two digits, with "---" and 0 for empty places.
		assertEquals("01  .  --- : 0", rows[0]);
		assertEquals("10  .  --- : 0", rows[9]);
		prefs().addScore("ann", 500);
		prefs().addScore("bob", 900);
		controller.pause().resume();
		tap(360, 363);
		rows = rows(s);
		assertEquals("01  .  bob : 900", rows[0]);
		assertEquals("02  .  ann : 500", rows[1]);
		assertEquals("03  .  --- : 0", rows[2]);
		idle(1);
		tap(155, 275); // on the table, over Play
		// The open table covers Play, so the tap starts nothing.
		assertNull(started());
	}

	@Test
	public void backClosesTheSceneThenAsksBeforeExit() {
		Scene s = start(true);
		tap(433, 210);
		idle(1);
		// The first back slides the options scene away over about one second before it is removed.
		back();
		idle(0.5); // sliding away
		assertTrue(s.hasChildScene());
		idle(0.5);
		assertFalse(s.hasChildScene());
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.really_exit), shadowOf(dialog).getMessage());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing() || menu.isFinishing());
		back();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		controller.pause().stop().destroy();
		// Confirming exit finishes the activity and, once destroyed, kills its process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void adsFallBackFromAmazonToAdMobAndShowNothing() {
		start(false);
		idle(1);
		// After one second an interstitial object exists but nothing has been started.
		assertNotNull(menu.admobInterstitialads);
		assertNull(started());
	}

	@Test
	public void promoteDialogOpensTheLinkOrCloses() {
		start(false);
		menu.showPromoteDialog();
		assertEquals(menu.getString(R.string.t_quit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// OK opens the promote link in a view intent; Cancel finishes the menu.
		click(AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(menu.getString(R.string.link_promote)), intent.getData());
		menu.showPromoteDialog();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(menu.isFinishing());
	}
}
