/*
 * Builds a pause dialog as a separate scene and handles its buttons for a game activity whose main
 * scene comes from MBaseGameActivity. onLoadResources first runs the base loading, then packs the
 * pause textures into one atlas. The base onLoadScene later calls loadScene, which builds the
 * dialog from those regions, so the textures must be loaded before the scene is built. Touches on
 * the dialog and the back key show or close the dialog through the base showAScene and
 * dismissMScene state. Pausing and resuming the activity save the sound options and pause or
 * restore the music.
 */
package com.obtaro.common.game;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.obtaro.common.sound.MSoundManager;
import com.obtaro.common.util.MUtil;
import com.obtaro.fish.R;
import com.obtaro.fish.constant.M;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class Game extends MBaseGameActivity implements
		Scene.IOnAreaTouchListener
{

	private Sprite	resumeBtn, quitBtn;
	private AnimatedSprite	sndOptBtn, musicOptBtn;

	protected BuildableBitmapTextureAtlas	mPauseSceneBuildableTexture;
	protected Scene	mPauseScene;

	protected Sprite	pauseSceneBg;

	private TextureRegion pauseTitleTexture;
	private TextureRegion quitBtnTexture;

	private TextureRegion resumeBtnTexture;
	protected TextureRegion dialogBoxTexture;

	private TiledTextureRegion sndOptTexture;
	private TiledTextureRegion musicOptTexture;


	protected float orginPauseSceneX;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onSetContentView()
	{
		// The layout has to be set first, so that findViewById can find the game_id container the
		// render view is added to.
		super.setContentView(R.layout.game_screen);

		final RelativeLayout relativeLayout = (RelativeLayout) this
				.findViewById(R.id.game_id);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Under the GLSurfaceView contract, false asks for a configuration without a depth buffer.
		this.mRenderSurfaceView.setEGLConfigChooser(false);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		// Copies the base activity's surface size and adds centring, so the render view sits in
		// the middle of the layout.
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
	}

	@Override
	public void onLoadResources()
	{
		// The base call must run first: it sets the "gfx/" asset path that the "menu/..." paths
		// below resolve under, and it creates mOption, which loadPauseScene reads later.
		super.onLoadResources();

		loadPauseSceneTexture();

	}

	/**
	 * Pause Scene
	 * 
	 * Loads the textures of the pause dialog
	 * 
	 */
	private void loadPauseSceneTexture()
	{
		mPauseSceneBuildableTexture = new BuildableBitmapTextureAtlas(1024,
				1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		dialogBoxTexture = createTextureRegion("menu/dialog.png", mPauseSceneBuildableTexture);
		pauseTitleTexture = createTextureRegion("menu/pausetitle.png",
				mPauseSceneBuildableTexture);
		resumeBtnTexture = createTextureRegion("menu/resumebtn_label.png",
				mPauseSceneBuildableTexture);
		quitBtnTexture = createTextureRegion("menu/quitbtn_label.png",
				mPauseSceneBuildableTexture);

		// One column and two rows give two frames. Elsewhere tile 0 shows the option as on and
		// tile 1 shows it as off.
		sndOptTexture = createTiledTextureRegion("menu/opt_snd_effect.png",
				1, 2, mPauseSceneBuildableTexture);
		musicOptTexture = createTiledTextureRegion("menu/opt_music.png",
				1, 2, mPauseSceneBuildableTexture);

		try
		{
			// All regions must be created before build, because the packer only assigns their
			// atlas positions here.
			this.mPauseSceneBuildableTexture
					.build(new BlackPawnTextureBuilder<>(
							1));

		}
		catch (final Exception e)
		{

		}
		this.getEngine().getTextureManager()
				.loadTexture(mPauseSceneBuildableTexture);
	}

	@Override
	public void loadScene()
	{
		loadPauseScene();
	}

	private void loadPauseScene()
	{
		mPauseScene = new Scene();
		mPauseScene.setBackgroundEnabled(false);
		
		pauseSceneBg = new Sprite(0, 0, dialogBoxTexture);
		// Centres the dialog on the camera. For example, a 480-wide camera and a 400-wide dialog
		// give x = (480 - 400) / 2 = 40.
		pauseSceneBg.setPosition((M.CAMERA_WIDTH - pauseSceneBg.getWidth()) / 2,
				(M.CAMERA_HEIGHT - pauseSceneBg.getHeight()) / 2);

		// Keeps the centred x of the dialog for subclasses.
		this.orginPauseSceneX = pauseSceneBg.getX();

		// The coordinates of children are relative to pauseSceneBg. The x values here are passed
		// on to MUtil.alignCenterX with the dialog width.
		final Sprite pauseTitleSpr = new Sprite(139, 60, pauseTitleTexture); 
		pauseSceneBg.attachChild(pauseTitleSpr);

		resumeBtn = new Sprite(154, 160, resumeBtnTexture);
		quitBtn = new Sprite(173, 235, quitBtnTexture);

		MUtil.alignCenterX(pauseTitleSpr, pauseSceneBg.getWidth());
		MUtil.alignCenterX(resumeBtn, pauseSceneBg.getWidth());
		MUtil.alignCenterX(quitBtn, pauseSceneBg.getWidth());

		pauseSceneBg.attachChild(resumeBtn);
		pauseSceneBg.attachChild(quitBtn);

		// Only registered areas reach onAreaTouched.
		mPauseScene.registerTouchArea(resumeBtn);
		mPauseScene.registerTouchArea(quitBtn);

		sndOptBtn = new AnimatedSprite(87, 320, sndOptTexture);
		// Mirrors the sound button: its right edge stays 87 pixels in from the dialog's right
		// edge.
		musicOptBtn = new AnimatedSprite(
				pauseSceneBg.getWidth()
						- musicOptTexture.getTileWidth() - 87, 320,
				musicOptTexture);

		pauseSceneBg.attachChild(sndOptBtn);
		pauseSceneBg.attachChild(musicOptBtn);

		mPauseScene.registerTouchArea(sndOptBtn);
		mPauseScene.registerTouchArea(musicOptBtn);

		// Starts each toggle on the frame that matches the saved option.
		if (!mOption.isSoundOn())
		{
			sndOptBtn.setCurrentTileIndex(1);
		}
		if (!mOption.isMusicOn())
		{
			musicOptBtn.setCurrentTileIndex(1);
		}

		mPauseScene.attachChild(pauseSceneBg);
		mPauseScene.setOnAreaTouchListener(this);

		// Starts the scene off screen, below the camera. showAScene slides it from CAMERA_HEIGHT
		// to 0.
		mPauseScene.setPosition(0, M.CAMERA_HEIGHT);
	}

	protected void showPauseScene()
	{
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY)
	{
		// Acts only on ACTION_DOWN. Returning false leaves the event unconsumed.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			if (pTouchArea.equals(resumeBtn))
			{
				// dismissMScene reads getChildScene and animates it, so it needs a child scene to
				// be shown.
				if (mMainScene.hasChildScene())
				{
					dismissMScene();
				}
			}
			else if (pTouchArea.equals(quitBtn))
			{
				this.finish();
			}
			else if (pTouchArea.equals(sndOptBtn))
			{
				// The setter runs first, and the frame is then chosen from the flag's new value:
				// on gives 0, off gives 1.
				MSoundManager.setSndOpt(!MSoundManager.isSoundOn);
				if (MSoundManager.isSoundOn)
				{
					sndOptBtn.setCurrentTileIndex(0);
				}
				else
				{
					sndOptBtn.setCurrentTileIndex(1);
				}
			}
			else if (pTouchArea.equals(musicOptBtn))
			{
				MSoundManager.setMusicOpt(!MSoundManager.isMusicOn);
				if (MSoundManager.isMusicOn)
				{
					musicOptBtn.setCurrentTileIndex(0);
					MSoundManager.playMusic();
				}
				else
				{
					musicOptBtn.setCurrentTileIndex(1);
				}
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		boolean consumed = true;

		// While the shown scene is not cancelable, every key returns false and is left to the
		// system.
		if (mSceneCancelable)
		{
			if (pEvent.getAction() == KeyEvent.ACTION_DOWN)
			{
				switch (pKeyCode)
				{
				case KeyEvent.KEYCODE_BACK:
					// Back closes an open child scene; otherwise it asks for the pause dialog.
					if (mMainScene.hasChildScene())
					{
						dismissMScene();
					}
					else
					{
						showPauseScene();
					}
					return consumed;
				default:
					break;
				}
			}
			// Keys other than back, and events other than ACTION_DOWN, go to the base handling.
			consumed = super.onKeyDown(pKeyCode, pEvent);
		}
		else
		{
			consumed = false;
		}

		return consumed;
	}

	@Override
	public void onPauseGame()
	{
		super.onPauseGame();
		try
		{
			// Saves the options whenever the activity pauses, so they survive a restart.
			mOption.saveSndOpt(MSoundManager.isSoundOn,
					MSoundManager.isMusicOn);
			MSoundManager.pauseMusic();
			showPauseScene();
		}
		catch (final Exception e)
		{

		}
	}

	@Override
	public void onResumeGame()
	{
		super.onResumeGame();
		try
		{
			// mOption stays null until onLoadResources has run.
			if (mOption != null)
			{
				MSoundManager.setMusicOpt(mOption.isMusicOn());
			}
			MSoundManager.playMusic();
		}
		catch (final Exception e)
		{

		}
	}
}
