/*
 * Plays levels of GameActivity by saving preferences, building the activity and advancing the main
 * looper, mostly in 17 ms single-frame steps. Eats and hits are caused by placing fish and items
 * on the player's mouth by hand. State is shared through GameActivity's static lists (smallFishs,
 * items, bombs, pools) and through MPreferences, which tests read back after a win, a loss or game
 * over. Every test calls start() first, because it fills the fields and moves the sea's fish out
 * of reach.
 */
package com.obtaro.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obtaro.common.MPreferences;
import com.obtaro.common.sound.MSoundManager;
import com.obtaro.fish.constant.M;
import com.obtaro.fish.effect.BubbleDialog;
import com.obtaro.fish.enemy.ExtraFish;
import com.obtaro.fish.enemy.JellyFish;
import com.obtaro.fish.enemy.PoisionFish;
import com.obtaro.fish.fish.Fish;
import com.obtaro.fish.fish.Player;
import com.obtaro.fish.hud.MHud;
import com.obtaro.fish.item.Bomb;
import com.obtaro.fish.item.Item;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Issue 6: a level played through the real activity. Time in the game package follows the
 * looper, so Player's growth pause and the item timers run on game time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", instrumentedPackages = "com.obtaro.fish")
public class GameActivityTest {
	/**
	 * These fields are filled by start() and read by the helpers below.
	 */
	private GameActivity game;
	private Scene scene;
	private MHud hud;
	/**
	 * Found by type among the scene's direct children.
	 */
	private Player player;

	private void start(final int level, final int life, final long score) {
		// The arguments go in the order life, level, score; they must be saved before the activity
		// is built so that creation reads them.
		new MPreferences(RuntimeEnvironment.getApplication()).save(life, level, score, false);
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		scene = game.getEngine().getScene();
		hud = (MHud) game.getEngine().getCamera().getHUD();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChild(i) instanceof Player) {
				player = (Player) scene.getChild(i);
			}
		}
		// The sea's fish start anywhere; off the left edge they cannot reach the player by chance.
		for (ArrayList<? extends Fish> fishs : Arrays.asList(GameActivity.smallFishs,
				GameActivity.mediumFishs, GameActivity.bigFishs)) {
			for (Fish fish : fishs) {
				// Each fish keeps its y and only moves to x -300.
				fish.setPosition(-300, fish.getY());
			}
		}
		// The first 100 ms of frames run with the fish already out of the way.
		idle(100);
	}

	private static void idle(final long millis) {
		// Runs every looper task due within the given span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Puts e just over the player's mouth, so that the player eats or touches it. */
	private void onMouth(final IEntity e) {
		// The player's child 0 is used as its mouth; the entity is placed 2 px above and left of
		// the mouth's scene origin so their bounds overlap.
		final float[] mouth = player.getChild(0).convertLocalToSceneCoordinates(0, 0);
		e.setPosition(mouth[0] - 2, mouth[1] - 2);
	}

	/** Puts the fish's mouth on the player. */
	private void mouthOn(final Fish fish) {
		final IEntity mouth = fish.getChild(0);
		// The fish is offset by its mouth child's local position, so the mouth lands 10 px inside
		// the player's top-left corner.
		fish.setPosition(player.getX() + 10 - mouth.getX(), player.getY() + 10 - mouth.getY());
	}

	private void feed(final int count) {
		for (int i = 0; i < count; i++) {
			// Each step takes whatever small fish is first in the list at that moment, and the 17
			// ms idle gives one frame to detect the eat.
			onMouth(GameActivity.smallFishs.get(0));
			idle(17);
		}
	}

	private MPreferences prefs() {
		// A new MPreferences on each call, so reads show what the activity last saved.
		return new MPreferences(game);
	}

	@Test
	public void smallerFishIsEatenAndBiggerOneEatsThePlayer() {
		start(0, 3, 0);
		final Rectangle statusBar = (Rectangle) hud.getChild(0);
		feed(1);
		// At level 0 one small fish is expected to score 10.
		assertEquals(10, hud.getScore());
		assertTrue(statusBar.getWidth() > 0);
		// The eaten fish goes to the reuse pool and one gumGum effect is spawned.
		assertEquals(1, GameActivity.smallFishsToReuse.size());
		assertEquals(1, GameActivity.gumGums.size());

		// The starting shield lasts six seconds.
		idle(6000);
		// About 6.1 s have passed (100 + 17 + 6000 ms), so the starting shield is over and the big
		// fish can hurt.
		assertFalse(player.isProtected());
		mouthOn(GameActivity.bigFishs.get(0));
		idle(17);
		// One life is lost, 3 to 2, and the player is expected to be reborn and shielded.
		assertEquals(2, hud.getLife());
		assertTrue(player.isOnReborn() && player.isProtected());
		// A poison fish met while reborn is not eaten, so the respawn ends at full size.
		idle(750);
		onMouth(new PoisionFish(0, 0, new TiledTextureRegion(null, 0, 0, 80, 30, 2, 1)));
		idle(17);
		// The poison fish stays in its list because it was not eaten.
		assertEquals(1, GameActivity.poisonFishs.size());
		idle(250);
		// About 1 s after the death the respawn is over; the player is at scale 0.5 and centred on
		// an 80 px width, so a 720 px bound would give x = 320.
		assertFalse(player.isOnReborn());
		assertEquals(0.5f, player.getScaleX(), 0);
		assertEquals((GameActivity.BOUND_WIDTH - 80) / 2, player.getX(), 0.01f);
	}

	@Test
	public void playerGrowsAtEachThirdAndTheExtraFishComes() {
		start(0, 3, 0);
		// Each batch of eating follows 1500 ms of waiting so that the growth pause after the last
		// stage change has run out.
		idle(1500);
		// Each third of a level takes 10 + 2 × level fish, which is 10 at level 0: nine keep the
		// player small and the tenth makes it medium.
		feed(9);
		assertEquals(Fish.F_SMALL, player.getType());
		feed(1);
		assertEquals(Fish.F_MED, player.getType());
		assertEquals(0.7f, player.getScaleX(), 0.001f);
		idle(1500);
		feed(10);
		assertEquals(Fish.F_BIG, player.getType());
		// One more frame lets the extra fish and the tip bubble appear after the player becomes
		// big.
		idle(17);
		boolean extra = false;
		BubbleDialog bubble = null;
		for (int i = 0; i < scene.getChildCount(); i++) {
			extra |= scene.getChild(i) instanceof ExtraFish;
			if (scene.getChild(i) instanceof BubbleDialog) {
				bubble = (BubbleDialog) scene.getChild(i);
			}
		}
		assertTrue(extra);
		// Three tips shown; a fourth keeps the last one.
		bubble.showNext(player);
		// Child 2, the third tip, stays visible after showNext is called past the end.
		assertTrue(bubble.getChild(2).isVisible());
	}

	@Test
	public void fishFarPastTheBottomSwimsBack() {
		start(0, 3, 0);
		final Fish fish = GameActivity.smallFishs.get(0);
		// The fish starts 30 px past the bottom bound.
		fish.setPosition(300, GameActivity.BOUND_HEIGHT + 30);
		idle(1000);
		// Within a second it must have come back at least 3 px.
		assertTrue(fish.getY() < GameActivity.BOUND_HEIGHT + 27);
	}

	@Test
	public void itemsComeOnTimeAndWork() {
		start(0, 3, 0);
		// A star fish after 5 s, rising from the bottom.
		idle(4800);
		// At 4.9 s (100 + 4800 ms) no item has come yet; the extra 200 ms crosses the 5 s mark.
		assertTrue(GameActivity.items.isEmpty());
		idle(200);
		final Item star = GameActivity.items.get(0);
		assertEquals(M.STAR_FISH, star.getType());
		onMouth(star);
		idle(17);
		// The star fish alone takes the score from 0 to 50.
		assertEquals(50, hud.getScore());
		// Item.reuse gives an item of the requested type; a one-life item takes the lives from 3
		// to 4.
		onMouth(Item.reuse(0, 0, M.ONE_LIFE));
		idle(17);
		assertEquals(4, hud.getLife());

		// Eaten, the poison fish inverts the controls.
		onMouth(new PoisionFish(0, 0, new TiledTextureRegion(null, 0, 0, 80, 30, 2, 1)));
		idle(17);
		final float x = player.getX();
		// With a positive x tilt the inverted controls are expected to move the player left within
		// 200 ms.
		game.onAccelerometerChanged(new AccelerometerData(new float[] { 2, 0, 0 }));
		idle(200);
		assertTrue(player.getX() < x);
		// The tilt is reset to zero so that later steps do not drift the player.
		game.onAccelerometerChanged(new AccelerometerData(new float[] { 0, 0, 0 }));

		// Once the starting shield is over, a bomb costs a life; the next, while reborn, none.
		idle(1000);
		// At about 6.35 s the starting shield is over, so the first bomb costs a life, 4 to 3.
		final Bomb bomb = new Bomb(0, 0, new TiledTextureRegion(null, 0, 0, 160, 40, 4, 1));
		onMouth(bomb);
		idle(17);
		assertTrue(bomb.isCollided());
		assertEquals(3, hud.getLife());
		// The bomb of the 7 s timer, back from the pool.
		idle(1000);
		// The same Bomb object is expected back as the first element of the bomb list.
		assertEquals(bomb, GameActivity.bombs.get(0));
		onMouth(bomb);
		idle(17);
		// This bomb lands while the player is reborn, so the lives stay at 3.
		assertEquals(3, hud.getLife());

		// The reborn shield ends at about 12.1 s, the shield item's at 13.2 s.
		onMouth(Item.reuse(0, 0, M.SHIELD));
		// The shield item is taken at about 7.4 s; 5.4 s later, at about 12.8 s, the player should
		// be protected by the item alone.
		idle(5400);
		assertTrue(player.isProtected());

		onMouth(new JellyFish(new TiledTextureRegion(null, 0, 0, 80, 50, 2, 1)));
		idle(17);
		// The jelly fish freezes the player on contact.
		assertTrue(player.isFreeze());
	}

	@Test
	public void wonLevelSavesTheNextAndShowsTheMap() {
		// Starts at level 3 with 2 lives and 100 points.
		start(3, 2, 100);
		// 16 points a third at level 3.
		feed(48);
		// The win is checked right after the last fish, so finishing must happen within that
		// frame.
		assertTrue(game.isFinishing());
		assertEquals(Map.class.getName(), shadowOf(game).getNextStartedActivity().getComponent()
				.getClassName());
		assertEquals(4, prefs().getLevel());
		assertEquals(2, prefs().getLife());
		// 100 + 48 fish × 10 points = 580 is the saved score, with the level advanced to 4 and the
		// lives kept at 2.
		assertEquals(580, prefs().getLastSavedScore());
	}

	@Test
	public void lastLevelWonEndsWithTheEnding() {
		start(M.MAX_LEVEL - 1, 3, 0);
		// The same rule as 48 at level 3, here applied to the last level.
		feed(3 * (10 + 2 * (M.MAX_LEVEL - 1)));
		// After the last level the saved level goes back to 0.
		assertEquals(0, prefs().getLevel());
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With the negative button, high score slot 0 is expected to stay 0, and the Ending
		// activity starts next.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(17);
		assertEquals(0, prefs().getHighScore(0));
		assertEquals(Ending.class.getName(), shadowOf(game).getNextStartedActivity().getComponent()
				.getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void gameOverAsksForTheNameAndSavesAnonymous() {
		// With 0 lives at level 2 and 500 points, the next death ends the game.
		start(2, 0, 500);
		// 6 s of waiting lets the starting shield run out first.
		idle(6000);
		mouthOn(GameActivity.bigFishs.get(0));
		idle(17);
		assertEquals(M.BASE_LIFE, prefs().getLife());
		assertEquals(2, prefs().getLevel());
		// Game over resets the lives to BASE_LIFE and the saved score to 0, but keeps level 2.
		assertEquals(0, prefs().getLastSavedScore());
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// The positive button with no name typed is expected to save the anonymous string with the
		// 500 points.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(17);
		assertEquals(game.getString(R.string.anonymous), prefs().getName(0));
		assertEquals(500, prefs().getHighScore(0));
		assertTrue(game.isFinishing());
		// A game over finishes the activity without starting another one.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	/** Touches the render view at camera coordinates. */
	private void touch(final float x, final float y) {
		final ViewGroup layout = (ViewGroup) game.findViewById(R.id.game_id);
		// The render view is taken to be the last child of the game_id layout.
		final View view = layout.getChildAt(layout.getChildCount() - 1);
		// View pixels per camera unit on a 720 by 480 camera: a 1440 px wide view gives sx = 2, so
		// camera x 29 becomes 58.
		final float sx = view.getWidth() / 720f, sy = view.getHeight() / 480f;
		final long now = SystemClock.uptimeMillis();
		// Down and up share the same time and point, so they form a tap rather than a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x * sx, y * sy, 0));
		// A second of looper time lets the tap's effect, such as opening or closing the pause
		// scene, run.
		idle(1000);
	}

	/** Touches the centre of the pause dialog's button. */
	private void touchButton(final int index) {
		// The pause dialog is the first child of the child scene; its buttons' positions are
		// relative to it, so the centre is the dialog origin plus the button origin plus half the
		// button's size.
		final Shape dialog = (Shape) scene.getChildScene().getChild(0);
		final Shape button = (Shape) dialog.getChild(index);
		touch(dialog.getX() + button.getX() + button.getWidth() / 2,
				dialog.getY() + button.getY() + button.getHeight() / 2);
	}

	@Test
	public void pauseButtonStopsTheGameUntilResumeAndQuitEnds() {
		start(0, 3, 0);
		final Music music = new Music() {
		};
		MSoundManager.setMusic(music);
		// Camera point (29, 26) is where the test expects the pause button.
		touch(29, 26);
		assertTrue(scene.hasChildScene());
		// Music, off until chosen, turned on in the dialog plays.
		touchButton(4);
		assertTrue(music.isPlaying());
		final Fish fish = GameActivity.smallFishs.get(0);
		final float x = fish.getX();
		idle(500);
		// While the pause scene is up, the fish does not move at all.
		assertEquals(x, fish.getX(), 0);

		// Button index 1 resumes: the child scene goes away and the fish moves again.
		touchButton(1);
		assertFalse(scene.hasChildScene());
		idle(500);
		assertTrue(fish.getX() != x);

		touch(29, 26);
		// Button index 2 quits the level and finishes the activity.
		touchButton(2);
		assertTrue(game.isFinishing());
	}
}
