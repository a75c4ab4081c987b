package com.obtaro.common.game;

import android.graphics.Color;
import android.graphics.Typeface;

import com.obtaro.common.sound.MSoundManager;
import com.obtaro.common.sound.SndOptions;
import com.obtaro.fish.constant.M;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Base activity: onLoadResources calls loadGameTexture, loadFonts, loadSounds in that order;
 * onLoadScene calls initGame then loadScene.
 */
public abstract class MBaseGameActivity extends BaseGameActivity implements IMGame {

	protected Scene mMainScene;
	protected boolean isPausedGame;

	/**
	 * True while no child scene is shown; showAScene does nothing unless it is true.
	 */
	protected boolean mHasSceneFocus; // check show scene
	/**
	 * When false, Game's onKeyDown ignores every key.
	 */
	protected boolean mSceneCancelable;
	
	protected SndOptions mOption;

	/******************************************************************************************
	 * Load Texture Region
	 ******************************************************************************************/

	/**
	 * Create a texture region from file. Set default padding = 1
	 * 
	 * @param filePath
	 * @param mTexture
	 *            texture atlas manage texture
	 * @return TextureRegion
	 */
	protected TextureRegion createTextureRegion(final String filePath,
			final BuildableBitmapTextureAtlas mTexture) {
		// Padding 1 insets the region by one pixel on each side.
		return MTextureRegionFactory.createFromAssetX(mTexture, this,
				filePath, 1);
	}

	protected TiledTextureRegion createTiledTextureRegion(
			final String filePath, final int mTileCol, final int mTileRow,
			final BuildableBitmapTextureAtlas mTexture) {
		return MTextureRegionFactory.createTiledFromAssetX(mTexture, this,
				filePath, mTileCol, mTileRow, 1);
	}

	/**
	 * Create a texture region at (0, 0) of a bitmap texture atlas, padding = 1
	 * 
	 * @param filePath
	 *            file name without the ".png" extension
	 * @param mTexture
	 *            texture atlas manage texture
	 * @return TextureRegion
	 */
	public TextureRegion createTextureRegion(final String filePath,
			final BitmapTextureAtlas mTexture) {
		// Appends ".png" and places the source at (0, 0), so each call needs its own atlas or
		// later images overlap the first.
		return MTextureRegionFactory.createFromAssetX(mTexture, this,
				filePath + ".png", 0, 0, 1);
	}

	/******************************************************************************************
	 * END Load Texture Region
	 ******************************************************************************************/

	/******************************************************************************************
	 * Load Texture and Font
	 ******************************************************************************************/

	/**
	 * Load individual Texture Atlas
	 * 
	 * <br>
	 * mEngine must initialized
	 * 
	 * @param mTexture
	 *            Bitmap Texture atlas
	 */
	public void loadTexture(final BitmapTextureAtlas mTexture) {
		// mEngine must exist, so call this no earlier than onLoadResources.
		mEngine.getTextureManager().loadTexture(mTexture);
	}

	/**
	 * Build and load texture. Call this after create region (createTextureRegion)
	 * 
	 * @param mBuildableTexture
	 */
	protected void buildAndLoadTexture(
			final BuildableBitmapTextureAtlas mBuildableTexture) {
		try {
			// Spacing 1 keeps a pixel between packed sources, added to each region's own padding.
			mBuildableTexture
					.build(new BlackPawnTextureBuilder<>(
							1));

		} catch (final Exception e) {

		}
		this.getEngine().getTextureManager().loadTexture(mBuildableTexture);
	}

	/**
	 * Create custom Font
	 * 
	 * @param fontName
	 * @param fontSize
	 * @param mTexture
	 *            Texture Atlas contain fonts (empty)
	 * @return Font
	 */
	protected Font createFont(final String fontName, final int fontSize,
			final BitmapTextureAtlas mTexture) {
		// Reads the typeface from assets/font/; the glyphs are antialiased and white.
		return new Font(mTexture, Typeface.createFromAsset(this.getAssets(),
				"font/" + fontName), fontSize, true, Color.WHITE);
	}

	/******************************************************************************************
	 * End Load Texture and Font
	 ******************************************************************************************/

	/******************************************************************************************
	 * Load Sound and Music
	 ******************************************************************************************/

	/**
	 * Create sound instance from asset file
	 * 
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	protected Sound createSound(final String fileName) throws IOException {
		return SoundFactory.createSoundFromAsset(getSoundManager(),
				this, fileName);
	}

	/**
	 * Create music instance from asset file
	 * 
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	protected Music createMusic(final String fileName) throws IOException {
		return MusicFactory.createMusicFromAsset(getMusicManager(),
				this, fileName);
	}

	/******************************************************************************************
	 * End Load Sound and Music
	 ******************************************************************************************/

	/******************************************************************************************
	 * Overrides BaseGameActivity
	 ******************************************************************************************/

	@Override
	public void onLoadResources() {
		/**
		 * Asset textures are loaded from the gfx folder
		 */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// mOption is created here, so it is null before this method runs; the static sound flags
		// are seeded from it.
		mOption = new SndOptions(this);
		MSoundManager.setOption(mOption.isSoundOn(), mOption.isMusicOn());
		
		loadGameTexture();
		loadFonts();
		loadSounds();
	}

	@Override
	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());
		mMainScene = new Scene();

		// Start state: no child scene and the back key is handled.
		mHasSceneFocus = true;
		mSceneCancelable = true;

		// initGame runs before loadScene so scenes can use initialised fields.
		initGame();

		loadScene();

		return this.mMainScene;
	}

	/******************************************************************************************
	 * End Overrides BaseGameActivity
	 ******************************************************************************************/

	/******************************************************************************************
	 * Show hide Scene
	 ******************************************************************************************/

	/**
	 * Show or update a Scene
	 */
	protected void showAScene(final Scene scene, final boolean isCancelable,
			final boolean isUpdated) {
		// Ignored while another scene is shown, so scenes never stack.
		if (mHasSceneFocus) {
			mSceneCancelable = isCancelable;
			mHasSceneFocus = false;

			// The default setChildScene leaves the main scene updating and touchable; otherwise
			// the main scene stops updating and gets no touches.
			if (isUpdated) {
				mMainScene.setChildScene(scene);
			} else {
				mMainScene.setChildScene(scene, false, true, true);
			}

			// Drops an unfinished slide, e.g. from a dismiss, before starting a 0.75 s slide from
			// y = CAMERA_HEIGHT to 0.
			scene.clearEntityModifiers();
			scene.registerEntityModifier(new MoveYModifier(0.75f,
					M.CAMERA_HEIGHT, 0));
		}
	}

	/**
	 * Show or update a Scene
	 * 
	 * @param scene
	 * @param toX
	 *            x last point will scene go
	 * @param toY
	 *            y last point will scene go
	 */
	protected void showAScene(final Scene scene, final boolean isCancelable,
			final boolean isUpdated, float toX, float toY) {
		if (mHasSceneFocus) {
			mSceneCancelable = isCancelable;
			mHasSceneFocus = false;

			if (isUpdated) {
				// Here touches stay modal even when the main scene keeps updating, unlike the
				// other overload.
				mMainScene.setChildScene(scene, false, false, true);
			} else {
				mMainScene.setChildScene(scene, false, true, true);
			}

			scene.clearEntityModifiers();
			// Moves from (0, CAMERA_HEIGHT) to (toX, toY).
			scene.registerEntityModifier(new MoveModifier(0.75f, 0, toX,
					M.CAMERA_HEIGHT, toY));
		}
	}

	/**
	 * Dismiss curent Scene
	 * 
	 * doesn't work if no scene showed
	 */
	protected void dismissMScene() {
		// Focus returns at once, while the child is only removed when the 0.75 s slide down ends.
		isPausedGame = false;

		mHasSceneFocus = true;
		mSceneCancelable = true;

		// Null if no child is shown; callers check hasChildScene first.
		final Scene childScene = mMainScene.getChildScene();
		childScene.registerEntityModifier(new MoveYModifier(0.75f, 0,
				M.CAMERA_HEIGHT,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mMainScene.clearChildScene();
					}
				}));
	}

	/******************************************************************************************
	 * End Show hide Scene
	 ******************************************************************************************/

}
