/*
 * Shows the level map before gameplay: a background with one marker sprite per level at fixed
 * positions. It highlights the saved current level and, when that highlight finishes, launches
 * GameActivity and closes itself. initGame creates the preferences reader, loadScene builds the
 * scene, and onLoadComplete calls play, so the markers and preferences must exist by then. The
 * scene is held in this class's own field, shadowing the same-named base field, and is displayed
 * through showAScene.
 */
package com.obtaro.fish;

import android.content.Intent;

import com.obtaro.common.MPreferences;
import com.obtaro.common.game.MBaseGameActivity;
import com.obtaro.fish.constant.M;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.util.modifier.IModifier;

public class Map extends MBaseGameActivity {
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	private Camera mCamera;
	private Scene mMainScene;
	
	private BuildableBitmapTextureAtlas levelSceneBgTexture;
	private BuildableBitmapTextureAtlas levelItemTexture;
	private TextureRegion levelSceneRegion;
	private TextureRegion levelItemRegion;	
	
	private MPreferences mPreference;
	
	private Sprite[] levels;
	/**
	 * Scene coordinates of each level marker, indexed by zero-based level; it holds 15 entries, so
	 * M.MAX_LEVEL must not exceed 15.
	 */
	private int levelPos[][] = { { 391, 370 }, { 301, 348 }, { 239, 307 },
			{ 192, 241 }, { 272, 213 }, { 349, 227 }, { 409, 254 },
			{ 488, 281 }, { 477, 220 }, { 418, 175 }, { 359, 145 },
			{ 309, 114 }, { 324, 56 }, { 397, 35 }, { 475, 25 } };

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions mEngineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(),
				mCamera);
		return new Engine(mEngineOptions);
	}

	@Override
	public void loadGameTexture() {
		loadLevelSceneTexture();
	}

	@Override
	public void loadFonts() {

	}

	@Override
	public void loadSounds() {

	}

	@Override
	public void initGame() {
		mPreference = new MPreferences(this);
	}

	@Override
	public void loadScene() {

        loadLevelScene();

	}

	private void loadLevelSceneTexture() {
		levelSceneBgTexture = new BuildableBitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		levelItemTexture = new BuildableBitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		levelSceneRegion = createTextureRegion("level/bg.png", levelSceneBgTexture);
		levelItemRegion = createTextureRegion("level/item.png", levelItemTexture);
				
		
		buildAndLoadTexture(levelItemTexture);
		buildAndLoadTexture(levelSceneBgTexture);
	}

	private void loadLevelScene() {
		// The scene is created here only when absent, so an existing one is reused.
		if (mMainScene == null) {
			mMainScene = new Scene();
		}
		mMainScene.setBackground(new ColorBackground(0, 0, 0));
		Sprite bg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				levelSceneRegion) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				// Dithering reduces colour banding when the background is drawn.
				GLHelper.enableDither(pGL);
			}
		};
		mMainScene.attachChild(bg);

		levels = new Sprite[M.MAX_LEVEL];
		for (int i = 0; i < M.MAX_LEVEL; i++) {
			levels[i] = new Sprite(levelPos[i][0], levelPos[i][1],
					levelItemRegion.deepCopy());
			mMainScene.attachChild(levels[i]);
		}

		// Shifts the whole scene up by one camera height, 480 pixels.
		mMainScene.setPosition(0, -CAMERA_HEIGHT);
		
	}

	private void play(){
		showAScene(mMainScene, false, true);
		
		// Earlier modifiers are cleared first so only this highlight runs. getLevel is used
		// directly as an index, so it must lie within 0 to MAX_LEVEL minus 1.
		levels[mPreference.getLevel()].clearEntityModifiers();
		// Each one-second pass fades the marker from white to red and back while scaling it to
		// double size and back. After five passes, about five seconds, the listener starts the
		// game.
		levels[mPreference.getLevel()].registerEntityModifier(
				new LoopEntityModifier(
							new ParallelEntityModifier(
									new SequenceEntityModifier(
											new ColorModifier(0.5f, 1, 1, 1, 0, 1, 0),
											new ColorModifier(0.5f, 1, 1, 0, 1, 0, 1)
									),
									new SequenceEntityModifier(
											new ScaleModifier(0.5f, 1, 2),
											new ScaleModifier(0.5f, 2, 1)
									)
							), 5, new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									startGame();
									
								}
							})
				);
		
	}
	
	private void startGame() {
		// finish takes the map off the back stack, so leaving the game does not return here.
		startActivity(new Intent(this, GameActivity.class));
		finish();	
	}
	
	@Override
	public void onLoadComplete() {
		play();
	}

}
