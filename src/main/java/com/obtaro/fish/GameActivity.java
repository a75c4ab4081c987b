/*
 * Runs one level of the fish game. It loads the level's textures, fonts and sounds, builds the sea
 * scene, and then on every update refills enemies, spawns timed items and tests the player against
 * each of them. Each enemy and effect kind lives in a static pair of lists, an active one and a
 * reuse pool. Every spawn site makes a new object only when the pool is empty, and otherwise calls
 * the class's static reuse. The accelerometer steers the player while the HUD counts points, lives
 * and score. endLevel saves progress and moves on to the map, a high-score dialog, the ending or a
 * plain finish.
 */
package com.obtaro.fish;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.obtaro.common.MPreferences;
import com.obtaro.common.game.Game;
import com.obtaro.common.sound.MS;
import com.obtaro.common.sound.MSoundManager;
import com.obtaro.fish.background.DecorateFish;
import com.obtaro.fish.background.SwimmingAnimal;
import com.obtaro.fish.background.Tree;
import com.obtaro.fish.background.WalkingAnimal;
import com.obtaro.fish.constant.M;
import com.obtaro.fish.effect.BubbleDialog;
import com.obtaro.fish.effect.FlyingPoint;
import com.obtaro.fish.effect.GumGum;
import com.obtaro.fish.enemy.BigFish;
import com.obtaro.fish.enemy.EnemyFish;
import com.obtaro.fish.enemy.ExtraFish;
import com.obtaro.fish.enemy.JellyFish;
import com.obtaro.fish.enemy.MediumFish;
import com.obtaro.fish.enemy.PoisionFish;
import com.obtaro.fish.enemy.SmallFish;
import com.obtaro.fish.fish.Fish;
import com.obtaro.fish.fish.Player;
import com.obtaro.fish.hud.MHud;
import com.obtaro.fish.item.Bomb;
import com.obtaro.fish.item.Item;
import com.obtaro.fish.settings.GameSettings;
import com.obtaro.maegame.util.bitmapfont.MBitmapFont;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.util.MathUtils;

/**
 * The game: one level per activity. The player eats smaller fish until the status bar is full.
 */
public class GameActivity extends Game implements IAccelerometerListener {
	/**
	 * Size of the sea in scene units, used for the background, spawn ranges, the player's start
	 * and the decorations; the camera takes its size from M instead.
	 */
	public static final int BOUND_WIDTH = 720;
	public static final int BOUND_HEIGHT = 480;

	/**
	 * Nine pairs of active list and reuse pool. Being static they outlive the activity, so
	 * initGame clears all of them. The while loops in fill only end if creating or reusing a fish
	 * puts it in its active list.
	 */
	public static ArrayList<SmallFish> smallFishs = new ArrayList<SmallFish>();
	public static ArrayList<SmallFish> smallFishsToReuse = new ArrayList<SmallFish>();
	public static ArrayList<MediumFish> mediumFishs = new ArrayList<MediumFish>();
	public static ArrayList<MediumFish> mediumFishsToReuse = new ArrayList<MediumFish>();
	public static ArrayList<BigFish> bigFishs = new ArrayList<BigFish>();
	public static ArrayList<BigFish> bigFishsToReuse = new ArrayList<BigFish>();
	public static ArrayList<PoisionFish> poisonFishs = new ArrayList<PoisionFish>();
	public static ArrayList<PoisionFish> poisonFishsToReuse = new ArrayList<PoisionFish>();
	public static ArrayList<JellyFish> jellyFishs = new ArrayList<JellyFish>();
	public static ArrayList<JellyFish> jellyFishsToReuse = new ArrayList<JellyFish>();
	public static ArrayList<Item> items = new ArrayList<Item>();
	public static ArrayList<Item> itemsToReuse = new ArrayList<Item>();
	public static ArrayList<Bomb> bombs = new ArrayList<Bomb>();
	public static ArrayList<Bomb> bombsToReuse = new ArrayList<Bomb>();
	public static ArrayList<FlyingPoint> flyingPoints = new ArrayList<FlyingPoint>();
	public static ArrayList<FlyingPoint> flyingPointsToReuse = new ArrayList<FlyingPoint>();
	public static ArrayList<GumGum> gumGums = new ArrayList<GumGum>();
	public static ArrayList<GumGum> gumGumsToReuse = new ArrayList<GumGum>();

	/**
	 * Points of an eaten fish by its type; the HUD shows ten times as much score.
	 */
	private static final int[] POINTS = { 1, 2, 4 };
	/**
	 * Points given directly for a star fish item, which also adds a life when the HUD has room for
	 * one.
	 */
	private static final int STAR_POINT = 5;
	/**
	 * Sound files by MS id.
	 */
	private static final String[] SOUNDS = { "gumgum.wav", "finish.wav", "over.wav", "explosion.wav" };

	private TextureRegion bgRegion, shieldRegion, gumRegion, bubbleRegion, hudRegion;
	private TiledTextureRegion playerRegion, freezeRegion, smallRegion, mediumRegion, bigRegion,
			extraRegion, poisonRegion, jellyRegion, itemRegion, bombRegion, treeRegion,
			walkerRegion, decorateRegion, swimmerRegion, digitRegion;
	/**
	 * One tiled region per tip bubble, loaded from tip0.png to tip2.png; eat stops showing tips
	 * after the third.
	 */
	private TiledTextureRegion[] tipRegions = new TiledTextureRegion[3];
	private Font mFont;
	private MBitmapFont hudFont;

	private MPreferences mPreference;
	private int level;
	private float speed;

	private Player player;
	private ExtraFish extraFish;
	private BubbleDialog bubble;
	private MHud hud;
	private int tips;
	/**
	 * Seconds since each item code last spawned, indexed like M.BASE_TIME; the index itself is the
	 * code handed to addItem.
	 */
	private float[] itemTime = new float[M.BASE_TIME.length];
	/**
	 * Set once by endLevel; after that play returns at once and the collision loops stop early.
	 */
	private boolean isOver;

	@Override
	public Engine onLoadEngine() {
		// Sound and music are enabled here because loadSounds creates both through the engine.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), new Camera(0, 0, M.CAMERA_WIDTH, M.CAMERA_HEIGHT))
				.setNeedsSound(true).setNeedsMusic(true));
	}

	@Override
	public void loadGameTexture() {
		// The medium, big and extra fish change every five levels.
		final int variant = new MPreferences(this).getLevel() / 5;
		final BuildableBitmapTextureAtlas mTexture = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = createTextureRegion("game/bg.png", mTexture);
		hudRegion = createTextureRegion("game/hud.png", mTexture);
		shieldRegion = createTextureRegion("game/shield.png", mTexture);
		gumRegion = createTextureRegion("game/gumgum.png", mTexture);
		bubbleRegion = createTextureRegion("game/bubble.png", mTexture);
		playerRegion = createTiledTextureRegion("game/player.png", 2, 2, mTexture);
		freezeRegion = createTiledTextureRegion("game/freeze.png", 2, 1, mTexture);
		smallRegion = createTiledTextureRegion("game/small.png", 2, 1, mTexture);
		// Level 12 gives variant 2, so medium2.png, big2.png and extra2.png are read; the same
		// level / 5 goes to the enemy constructors.
		mediumRegion = createTiledTextureRegion("game/medium" + variant + ".png", 2, 1, mTexture);
		bigRegion = createTiledTextureRegion("game/big" + variant + ".png", 2, 1, mTexture);
		extraRegion = createTiledTextureRegion("game/extra" + variant + ".png", 2, 1, mTexture);
		poisonRegion = createTiledTextureRegion("game/poison.png", 2, 1, mTexture);
		jellyRegion = createTiledTextureRegion("game/jelly.png", 2, 1, mTexture);
		itemRegion = createTiledTextureRegion("game/items.png", 3, 1, mTexture);
		bombRegion = createTiledTextureRegion("game/bomb.png", 4, 1, mTexture);
		treeRegion = createTiledTextureRegion("game/tree.png", 2, 1, mTexture);
		walkerRegion = createTiledTextureRegion("game/walker.png", 2, 1, mTexture);
		decorateRegion = createTiledTextureRegion("game/decorate.png", 2, 1, mTexture);
		swimmerRegion = createTiledTextureRegion("game/swimmer.png", 2, 1, mTexture);
		digitRegion = createTiledTextureRegion("game/digits.png", 10, 1, mTexture);
		for (int i = 0; i < tipRegions.length; i++) {
			tipRegions[i] = createTiledTextureRegion("game/tip" + i + ".png", 2, 1, mTexture);
		}
		// Comes after every region above has been requested, since the buildable atlas places its
		// sources when it is built.
		buildAndLoadTexture(mTexture);
	}

	@Override
	public void loadFonts() {
		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = createFont("ubuntutitle.ttf", 24, fontTexture);
		mEngine.getTextureManager().loadTexture(fontTexture);
		mEngine.getFontManager().loadFont(mFont);
		// Uses digitRegion, so loadGameTexture must already have run. Tile i of the ten-column
		// digit strip draws the character at index i, from '0' to '9'.
		hudFont = new MBitmapFont(digitRegion, "0123456789");
	}

	@Override
	public void loadSounds() {
		// Both base paths are set before any file is created, so the SOUNDS names and music.wav
		// resolve under mfx/.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		try {
			for (int i = 0; i < SOUNDS.length; i++) {
				// The array index becomes the id, so MS.sndGumGum and the other ids given to
				// playSound must follow the order of SOUNDS.
				MSoundManager.addSound(i, createSound(SOUNDS[i]));
			}
			MSoundManager.setMusic(createMusic("music.wav"));
		} catch (final IOException e) {

		}
	}

	@Override
	public void initGame() {
		mPreference = new MPreferences(this);
		level = mPreference.getLevel();
		// Sensitivity -2..2 of the options slider gives 10..30.
		speed = 20 + 5 * new GameSettings(this).getSensibility();
		// The static lists may still hold objects from an earlier level. Emptying both sides of
		// every pair makes fill and the spawns start from zero.
		for (ArrayList<?> pool : Arrays.<ArrayList<?>> asList(smallFishs, smallFishsToReuse,
				mediumFishs, mediumFishsToReuse, bigFishs, bigFishsToReuse, poisonFishs,
				poisonFishsToReuse, jellyFishs, jellyFishsToReuse, items, itemsToReuse, bombs,
				bombsToReuse, flyingPoints, flyingPointsToReuse, gumGums, gumGumsToReuse)) {
			pool.clear();
		}
	}

	@Override
	public void loadScene() {
		super.loadScene();
		// Attached first so it is drawn beneath every entity attached after it.
		mMainScene.attachChild(new Sprite(0, 0, BOUND_WIDTH, BOUND_HEIGHT, bgRegion));
		for (int i = 0; i < 3; i++) {
			// Trees stand at x 60, 300 and 540, and walkers at 180, 420 and 660, each resting on
			// the sea's lower edge. Each gets a deepCopy so its tile animates apart from the
			// others, while the decorate fish share one region.
			new Tree(60 + i * 240, BOUND_HEIGHT - treeRegion.getTileHeight(),
					treeRegion.deepCopy()).addToScene(mMainScene);
			new WalkingAnimal(180 + i * 240, BOUND_HEIGHT - walkerRegion.getTileHeight(),
					walkerRegion.deepCopy()).addToScene(mMainScene);
			new DecorateFish(MathUtils.random(0, BOUND_WIDTH), MathUtils.random(150, 330),
					decorateRegion).addToScene(mMainScene);
		}
		new SwimmingAnimal(520, 330, swimmerRegion).addToScene(mMainScene);

		// The opening school is spread over the whole width before the player is placed in the
		// middle.
		fill(true);
		// Centred: a 100-wide tile starts at x = (720 - 100) / 2 = 310.
		player = new Player((BOUND_WIDTH - playerRegion.getTileWidth()) / 2,
				(BOUND_HEIGHT - playerRegion.getTileHeight()) / 2, playerRegion, shieldRegion,
				freezeRegion);
		player.addToScene(mMainScene);
		// Built now with the level's variant, but only put in the scene by play once the player
		// reaches F_BIG.
		extraFish = new ExtraFish(level / 5, 0, 0, extraRegion);
		bubble = new BubbleDialog(bubbleRegion, tipRegions);
		mMainScene.attachChild(bubble);

		hud = new MHud(hudRegion, hudFont);
		// The points needed grow with the level: level 3 needs 10 + 6 = 16.
		hud.setMaxPoint(10 + 2 * level);
		hud.setLevel(level);
		hud.setLife(mPreference.getLife());
		hud.setScore(mPreference.getLastSavedScore());
		// Sends touches on the HUD to onAreaTouched below, which picks out the pause button.
		hud.setOnAreaTouchListener(this);
		mEngine.getCamera().setHUD(hud);

		enableAccelerometerSensor(this);
		// Drives the game loop: play runs on every update of the main scene.
		mMainScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				play(pSecondsElapsed);
			}

			@Override
			public void reset() {
			}
		});
	}

	@Override
	public void onLoadComplete() {
		// The first tip is shown as the level opens and is counted here, so eat can show at most
		// two more on growing up.
		bubble.showNext(player);
		tips = 1;
		MSoundManager.playMusic();
	}

	@Override
	protected void showPauseScene() {
		// The flag stops onAccelerometerChanged from moving the player while the pause scene is
		// up.
		isPausedGame = true;
		showAScene(mPauseScene, true, false);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Every event on the pause button is consumed, but only ACTION_DOWN opens the pause scene;
		// other areas go to the base class.
		if (pTouchArea.equals(hud.getPauseBtn())) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				showPauseScene();
			}
			return true;
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		if (!isPausedGame) {
			// Tilt is scaled by the sensitivity speed: a tilt of 0.5 on x with speed 20 passes 10
			// to player.move.
			player.move(pAccelerometerData.getX() * speed, pAccelerometerData.getY() * speed);
		}
	}

	/**
	 * The rules, once an update while the main scene is not paused.
	 */
	private void play(final float pSecondsElapsed) {
		// After the level has ended, nothing more spawns or collides.
		if (isOver) {
			return;
		}
		// Eaten fish are replaced from just off a side edge rather than anywhere in the sea.
		fill(false);
		// A counter restarts at zero, not at its overshoot. With a base time of 10 s and a frame
		// reaching 10.2 s, the next spawn of that code comes 10 s after that frame.
		for (int i = 0; i < itemTime.length; i++) {
			itemTime[i] += pSecondsElapsed;
			if (itemTime[i] >= M.BASE_TIME[i]) {
				itemTime[i] = 0;
				addItem(i);
			}
		}
		// The extra fish comes in only once the player is F_BIG and it is not already out.
		if (!extraFish.isAppeared() && player.getType() == Fish.F_BIG) {
			extraFish.appear(BOUND_WIDTH, BOUND_HEIGHT);
			extraFish.addToScene(mMainScene);
		}

		// Small, medium, big and poison fish are checked in that order. Jellyfish only freeze the
		// player and are handled below.
		collide(smallFishs);
		collide(mediumFishs);
		collide(bigFishs);
		collide(poisonFishs);
		// isOver is checked again because a collision above may just have ended the level.
		if (extraFish.isAppeared() && !isOver) {
			collide(extraFish);
		}

		// Walks backwards so the loop stays correct if removing an item takes it out of items. No
		// item is picked up while the player is reborn.
		for (int i = items.size() - 1; i >= 0; i--) {
			final Item item = items.get(i);
			if (!player.isOnReborn() && player.collidesWith(item)) {
				item.removeFromScene();
				switch (item.getType()) {
				// A star fish gives points and possibly a life, a one-life item always adds a
				// life, and any other code turns on the shield.
				case M.STAR_FISH:
					hud.addPoint(STAR_POINT);
					addLife();
					break;
				case M.ONE_LIFE:
					hud.chageLife(1);
					break;
				default:
					player.enableShield();
					break;
				}
			}
		}
		for (JellyFish jelly : jellyFishs) {
			// A freeze is only started when the player is not already frozen.
			if (!player.isFreeze() && player.collidesWith(jelly)) {
				player.freeze();
			}
		}
		for (Bomb bomb : bombs) {
			// isCollided makes each bomb go off once. The shield spares only the life; the
			// explosion and its sound still happen.
			if (!bomb.isCollided() && player.collidesWith(bomb)) {
				bomb.explose();
				MSoundManager.playSound(MS.sndExplosion);
				if (!player.isProtected()) {
					loseLife();
				}
			}
		}
	}

	/**
	 * Keeps the level's count of each enemy size swimming, coming in just off an edge; at
	 * the level's start (spread) anywhere over the sea's width.
	 */
	private void fill(final boolean spread) {
		// Target counts rise with the level. At level 6 there are 4 + 2 = 6 small, 2 + 1 = 3
		// medium and 1 + 1 = 2 big fish.
		while (smallFishs.size() < 4 + level / 3) {
			if (smallFishsToReuse.isEmpty()) {
				new SmallFish(edgeX(smallRegion, spread), edgeY(smallRegion), smallRegion).addToScene(mMainScene);
			} else {
				SmallFish.reuse(edgeX(smallRegion, spread), edgeY(smallRegion));
			}
		}
		while (mediumFishs.size() < 2 + level / 4) {
			if (mediumFishsToReuse.isEmpty()) {
				new MediumFish(level / 5, edgeX(mediumRegion, spread), edgeY(mediumRegion), mediumRegion)
						.addToScene(mMainScene);
			} else {
				MediumFish.reuse(edgeX(mediumRegion, spread), edgeY(mediumRegion));
			}
		}
		while (bigFishs.size() < 1 + level / 5) {
			if (bigFishsToReuse.isEmpty()) {
				new BigFish(level / 5, edgeX(bigRegion, spread), edgeY(bigRegion), bigRegion).addToScene(mMainScene);
			} else {
				BigFish.reuse(edgeX(bigRegion, spread), edgeY(bigRegion));
			}
		}
	}

	private float edgeX(final TiledTextureRegion region, final boolean spread) {
		if (spread) {
			return MathUtils.random(0, BOUND_WIDTH - region.getTileWidth());
		}
		// Without spread, a fish starts wholly outside the sea, at x = -tile width or at x = 720,
		// with even odds.
		return MathUtils.random(0, 1) == 0 ? -region.getTileWidth() : BOUND_WIDTH;
	}

	private float edgeY(final TiledTextureRegion region) {
		// Keeps one tile height of margin top and bottom: a 40-high tile gets y from 40 to 440.
		return MathUtils.random(region.getTileHeight(), BOUND_HEIGHT - region.getTileHeight());
	}

	private void addItem(final int code) {
		// The spot ranges over 0..670 by 50..430. Bombs and poison fish use both coordinates,
		// items use only x and start at the bottom edge, and jellyfish take no position.
		final float x = MathUtils.random(0, BOUND_WIDTH - 50);
		final float y = MathUtils.random(50, BOUND_HEIGHT - 50);
		switch (code) {
		case M.BOMB:
			if (bombsToReuse.isEmpty()) {
				new Bomb(x, y, bombRegion).addToScene(mMainScene);
			} else {
				Bomb.reuse(x, y);
			}
			break;
		case M.JELLY_FISH:
			if (jellyFishsToReuse.isEmpty()) {
				new JellyFish(jellyRegion).addToScene(mMainScene);
			} else {
				JellyFish.reuse();
			}
			break;
		// Poison fish come only from these item timers, not from fill.
		case M.POISON_FISH:
			if (poisonFishsToReuse.isEmpty()) {
				new PoisionFish(x, y, poisonRegion).addToScene(mMainScene);
			} else {
				PoisionFish.reuse(x, y);
			}
			break;
		default:
			if (itemsToReuse.isEmpty()) {
				new Item(x, BOUND_HEIGHT, itemRegion, code).addToScene(mMainScene);
			} else {
				Item.reuse(x, BOUND_HEIGHT, code);
			}
			break;
		}
	}

	private void collide(final ArrayList<? extends EnemyFish> fishs) {
		// Backwards over the list, stopping as soon as the level ends, so no fish is eaten and no
		// hit lands after endLevel.
		for (int i = fishs.size() - 1; i >= 0 && !isOver; i--) {
			collide(fishs.get(i));
		}
	}

	private void collide(final EnemyFish fish) {
		// A fish of the player's type or smaller is prey, and a bigger one is a danger.
		if (fish.getType() <= player.getType()) {
			// Nothing is eaten while reborn, so the respawn always ends at full size.
			if (!player.isOnReborn() && player.collidesWith(fish)) {
				eat(fish);
			}
		} else if (fish.collidesWith(player)) {
			// A shielded player sends the danger elsewhere with setNewPos instead of losing a
			// life; while reborn, contact does nothing.
			if (player.isProtected()) {
				fish.setNewPos();
			} else if (!player.isOnReborn()) {
				loseLife();
			}
		}
	}

	private void eat(final EnemyFish fish) {
		// The fish type indexes POINTS, so it must lie in 0..2: a type-1 fish gives 2 points.
		final int point = POINTS[fish.getType()];
		fish.removeFromScene();
		// The HUD adds the points and reports whether the player grew or the level is finished.
		final int state = hud.eatFish(point);
		player.eatEffect();
		// A poison fish still scores, and then poisons the player.
		if (fish instanceof PoisionFish) {
			player.bePoison();
		}
		// Each meal leaves a gum effect and a flying score at the fish's spot, reusing pooled ones
		// when there are any.
		if (gumGumsToReuse.isEmpty()) {
			new GumGum(fish.getX(), fish.getY(), gumRegion).addToScene(mMainScene);
		} else {
			GumGum.reuse(fish.getX(), fish.getY());
		}
		if (flyingPointsToReuse.isEmpty()) {
			final FlyingPoint flyingPoint = new FlyingPoint(mFont);
			mMainScene.attachChild(flyingPoint);
			flyingPoint.fly(fish, point, 0, 0);
		} else {
			FlyingPoint.reuse(fish, point, 0, 0);
		}
		MSoundManager.playSound(MS.sndGumGum);

		// Growing shows the next tip while fewer than three have been shown; finishing ends the
		// level as won.
		if (state == MHud.GROW_UP) {
			player.growUp();
			// BubbleDialog holds three tips.
			if (tips < 3) {
				bubble.showNext(player);
				tips++;
			}
		} else if (state == MHud.FINISH) {
			endLevel(true);
		}
		// A life may be added after every meal, whenever the HUD says there is room for one.
		addLife();
	}

	private void addLife() {
		if (hud.canAddMoreLife()) {
			hud.chageLife(1);
		}
	}

	private void loseLife() {
		hud.chageLife(-1);
		// The game ends only when lives drop below zero, so a player on 0 lives keeps playing
		// until the next hit.
		if (hud.getLife() < 0) {
			endLevel(false);
		} else {
			player.reborn();
			hud.resetStatus(player);
			bubble.show(player);
		}
	}

	/**
	 * A won level goes on to the map; the last level won or a lost game asks for a high score
	 * and goes to the ending or back to the menu.
	 */
	private void endLevel(final boolean won) {
		// Guards against a second end in the same frame, such as a win followed by a bomb hit
		// later in play.
		if (isOver) {
			return;
		}
		isOver = true;
		final long score = hud.getScore();
		MSoundManager.playSound(won ? MS.sndFinishLevel : MS.sndOver);
		// With a win and levels still left, the lives carry over, the next level and the score are
		// saved unfinished, and the map opens. Otherwise the save is marked finished with base
		// lives. It restarts at level 0 after the last win, or at the same level after a loss.
		if (won && level + 1 < M.MAX_LEVEL) {
			mPreference.save(hud.getLife(), level + 1, score, false);
			leave(Map.class);
		} else {
			mPreference.save(M.BASE_LIFE, won ? 0 : level, score, true);
			// Ending follows a full win; a loss passes null, so leave only finishes.
			highScore(score, won ? Ending.class : null);
		}
	}

	private void highScore(final long score, final Class<?> next) {
		// Posted to the UI thread because play and endLevel run from the engine's update handler,
		// and the dialog needs the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A score that does not make the table skips the dialog.
				if (!mPreference.inHighscore(score)) {
					leave(next);
					return;
				}
				final EditText name = new EditText(GameActivity.this);
				name.setHint(R.string.enter_ur_name);
				final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							final String text = name.getText().toString();
							mPreference.addScore(text.length() > 0 ? text
									: getString(R.string.anonymous), score);
						}
						leave(next);
					}
				};
				// Not cancelable, so only OK or Cancel leaves. OK with an empty name records the
				// score as anonymous; Cancel records nothing.
				new AlertDialog.Builder(GameActivity.this).setTitle(R.string.congrate)
						.setMessage(getString(R.string.You_scored, score)).setView(name)
						.setCancelable(false).setPositiveButton(R.string.ok, listener)
						.setNegativeButton(R.string.cancel, listener).show();
			}
		});
	}

	private void leave(final Class<?> next) {
		// next is null after a loss, and finish always follows.
		if (next != null) {
			startActivity(new Intent(this, next));
		}
		finish();
	}
}
