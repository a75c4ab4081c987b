/*
 * Shows the ending cutscene as an AndEngine activity on a 720 by 480 landscape camera. It draws a
 * full-screen background, a looping four-frame fish animation and a credits image that scrolls
 * upward without end. onLoadResources packs the images into two buildable atlases and loads them,
 * and loadScene then builds the sprites on the inherited mMainScene. onLoadComplete starts the
 * scroll on the credit sprite, so that sprite must already exist by then. The other game hooks are
 * left empty.
 */
package com.obtaro.fish;

import com.obtaro.common.game.MBaseGameActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Ending extends MBaseGameActivity{
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	private Camera mCamera;
	
	private BuildableBitmapTextureAtlas mTexture;
	private TextureRegion bgRegion;
	private TextureRegion creditRegion;
	private TiledTextureRegion fishRegion;
	
	private Sprite credit;
	
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions mEngineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(),
				mCamera
				);		
		return new Engine(mEngineOptions);
	}
	
	@Override
	public void onLoadResources() {
		// Asset paths below resolve under the assets gfx folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mTexture = new BuildableBitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		creditRegion = createTextureRegion("cutscene/credit.png", mTexture);
		bgRegion = createTextureRegion("cutscene/ending.png", mTexture);
		
		BuildableBitmapTextureAtlas fishTextureAtlas = new BuildableBitmapTextureAtlas(512,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The fish sheet is cut into a 2 by 2 grid, giving four animation frames.
		fishRegion = createTiledTextureRegion("cutscene/fish.png", 2, 2, fishTextureAtlas);
		
		buildAndLoadTexture(mTexture);
		buildAndLoadTexture(fishTextureAtlas);
	}

	@Override
	public void loadGameTexture() {

	}

	@Override
	public void loadFonts() {

	}

	@Override
	public void loadSounds() {

	}

	@Override
	public void initGame() {
		
	}

	@Override
	public void loadScene() {
		loadGameScene();
	}

	private void loadGameScene() {
		mMainScene.setBackground(new ColorBackground(0, 0, 0));
		Sprite bg = new Sprite(0, 0,CAMERA_WIDTH, CAMERA_HEIGHT, bgRegion);
		// Starts at y 480, just below the bottom edge, so the credits scroll in from off screen.
		credit = new Sprite(372, CAMERA_HEIGHT, creditRegion);
		
		AnimatedSprite fish = new AnimatedSprite(106,149,fishRegion);
		// Shows each frame for 350 ms, looping over all frames.
		fish.animate(350);
		
		mMainScene.attachChild(bg);
		mMainScene.attachChild(fish);
		mMainScene.attachChild(credit);
		
	}

	@Override
	public void onLoadComplete() {
		// Moves from y 480 to minus its own height over 12 seconds, so it fully leaves the top
		// before the loop restarts it below the screen.
		credit.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(12, CAMERA_HEIGHT, -credit.getHeight()))));	
	}

}
