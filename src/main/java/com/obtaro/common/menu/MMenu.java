/*
 * Builds the menu activity's two scenes from one shared texture atlas and handles the menu's
 * dialogs and interstitial ads. onLoadResources packs every menu image into mCommonMenuTexture and
 * lets subclass hooks add their images before the atlas is built. loadScene then requests an
 * Amazon ad, fills mMainScene and builds mOptionScene. The sound and music toggles mirror the
 * inherited mOption settings, with tile 0 meaning on and tile 1 meaning off, and are synced again
 * on resume. The control slider is read from GameSettings when the option scene is built and saved
 * back in onStop; if the Amazon ad fails to load, an AdMob interstitial is requested instead.
 */
package com.obtaro.common.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DefaultAdListener;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.obtaro.app.exitdialog.QuitDialog;
import com.obtaro.common.MButton;
import com.obtaro.common.game.IMGame;
import com.obtaro.common.game.MBaseGameActivity;
import com.obtaro.common.sound.SndOptions;
import com.obtaro.common.ui.MSlider;
import com.obtaro.common.util.MUtil;
import com.obtaro.fish.R;
import com.obtaro.fish.constant.M;
import com.obtaro.fish.settings.GameSettings;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Base menu activity: main menu scene, option scene and advertisements.
 */
public abstract class MMenu extends MBaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, IMMenu, IMGame {

	protected ArrayList<MButton> MButtonManager;
	/**
	 * Scene control variables
	 */
	protected Scene mOptionScene;
	/**
	 * Touches on the option toggles are ignored until more than 5000 ms have passed since this
	 * timestamp.
	 */
	protected long timeSinceAnimate;

	/**
	 * Variables for initialization
	 */
	protected TextureRegion dialogBoxTexture, menuBgRegion;
	protected TextureRegion logoRegion;
	protected TiledTextureRegion playRegion, optionsRegion, aboutRegion;

	/**
	 * Variables for initializing in MMenu
	 * 
	 * @param this.bgTexture Buildable game background
	 * @param this.mCommonMenuTexture Buildable menu atlas
	 */
	protected BuildableBitmapTextureAtlas bgTexture, mCommonMenuTexture;

	/**
	 * Variables for camera
	 */
	protected Camera mCamera;
	/**
	 * Camera size in pixels; a subclass must set both fields in onLoadEngine, before the scenes
	 * are laid out from them.
	 */
	public int CAMERA_WIDTH;
	public int CAMERA_HEIGHT;

	/**
	 * Variables for menu view such as buttons, sprites
	 */
	protected Sprite logoSprite;
	protected MButton newgameBtn, optionsBtn, aboutBtn;

	/**
	 * Variables declare for MMenu
	 */
	private TextureRegion soundOptLabelRegion, sndeffectLabelRegion,
			bgmusicOptLabelRegion;
	/**
	 * Each toggle texture has two tiles: tile 0 shows the option as on and tile 1 shows it as off.
	 */
	private TiledTextureRegion sndOptTexture, musicOptTexture;
	private AnimatedSprite toggleSndOption, toggleMusicOption;
	/**
	 * Advertisement
	 */
	// for amazon ads
	public com.amazon.device.ads.InterstitialAd interstitialAd;
	// for admob ads
	public InterstitialAd admobInterstitialads;

	/**
	 * Necessary variables for create/save Setting
	 */
	private TextureRegion controlSettingRegion;
	/**
	 * Created in loadOptionScene; onStop saves its value as the control sensibility.
	 */
	private MSlider slider;
	private TextureRegion sliderBarRegion;
	private TextureRegion sliderPointRegion;
	/**
	 * Necessary parameters for create/save Setting
	 */
	private GameSettings gameSettings;

	/**
	 * Every region must be created before buildAndLoadTexture, because building the atlas packs
	 * only the regions added to it so far.
	 */
	@Override
	public void onLoadResources() {
		super.onLoadResources();

		// A 2048x1024 atlas shared by all menu images, including the ones added by the subclass
		// hooks below.
		this.mCommonMenuTexture = new BuildableBitmapTextureAtlas(2048, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.logoRegion = createTextureRegion("menu/menu_logo.png",
				mCommonMenuTexture);
		// A 1x2 tiled region splits the image into two frames stacked vertically, giving the
		// button two states.
		this.playRegion = createTiledTextureRegion("menu/menu_play_btn.png", 1,
				2, mCommonMenuTexture);
		this.optionsRegion = createTiledTextureRegion("menu/menu_opt_btn.png",
				1, 2, mCommonMenuTexture);
		this.aboutRegion = createTiledTextureRegion("menu/menu_about_btn.png",
				1, 2, mCommonMenuTexture);
		this.dialogBoxTexture = createTextureRegion("menu/dialog.png",
				mCommonMenuTexture);

		this.soundOptLabelRegion = createTextureRegion(
				"menu/sounds_opt_label.png", mCommonMenuTexture);
		this.sndeffectLabelRegion = createTextureRegion(
				"menu/snd_effect_opt_label.png", mCommonMenuTexture);
		this.bgmusicOptLabelRegion = createTextureRegion(
				"menu/music_opt_label.png", mCommonMenuTexture);
		this.sndOptTexture = createTiledTextureRegion("menu/opt_snd_effect.png", 1,
				2, mCommonMenuTexture);
		this.musicOptTexture = createTiledTextureRegion("menu/opt_music.png",
				1, 2, mCommonMenuTexture);

		this.controlSettingRegion = createTextureRegion(
				"menu/control_settings.png", mCommonMenuTexture);
		this.sliderBarRegion = createTextureRegion("menu/sliderbar.png",
				mCommonMenuTexture);
		this.sliderPointRegion = createTextureRegion("menu/sliderpoint.png",
				mCommonMenuTexture);
		// These subclass hooks run before the build so that their regions land in the same atlas;
		// PortrailMenu's loadBackground, for example, adds menuBgRegion to mCommonMenuTexture.
		loadBackground();
		loadGameTexture();
		buildAndLoadTexture(mCommonMenuTexture);
	}

	@Override
	protected void onDestroy() {
		// Killing the process after the activity is destroyed ends every thread and static state,
		// so nothing of the app stays alive.
		super.onDestroy();
		// Force the application process to close.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * The main scene is filled before the option scene is built, because the option scene reads
	 * the camera size and the saved settings.
	 */
	@Override
	public void loadScene() {

		showAds();
		loadMenuScene();
		loadOptionScene();

	}

	private void loadMenuScene() {

		// The background sprite is stretched to the full camera size, and dithering is turned on
		// when it is first drawn.
		this.mMainScene.setBackground(new SpriteBackground(new Sprite(0, 0,
				CAMERA_WIDTH, CAMERA_HEIGHT, menuBgRegion) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			}
		}));

		showAds();
		// The subclass hook has to set logoSprite and the three buttons here, because they are
		// attached right after it.
		loadMenuSceneItem();

		mMainScene.attachChild(logoSprite);
		mMainScene.attachChild(newgameBtn);
		mMainScene.attachChild(optionsBtn);
		mMainScene.attachChild(aboutBtn);
		mMainScene.setOnSceneTouchListener(this);

	}

	private void loadOptionScene() {

		// Created here and later used by onStop to save the slider value.
		this.gameSettings = new GameSettings(this);

		this.mOptionScene = new Scene();
		this.mOptionScene.setBackgroundEnabled(false);
		Sprite bg = new Sprite(0, 0, this.dialogBoxTexture);
		// Centers the dialog on screen; for example, a 400-pixel-wide dialog on a 480-pixel camera
		// goes to x = 40.
		bg.setPosition((CAMERA_WIDTH - bg.getWidth()) / 2, (CAMERA_HEIGHT - bg
				.getHeight()) / 2);

		// Reuses the options button tiles as the dialog title; MUtil.alignCenterX is then given
		// the dialog width to place it horizontally.
		AnimatedSprite title = new AnimatedSprite(139, -10, optionsRegion);
		bg.attachChild(title);
		MUtil.alignCenterX(title, bg.getWidth());

		/**
		 * Sound, music, and other labels in Option Scene
		 */
		Sprite soundLabel = new Sprite(74, 109, this.soundOptLabelRegion);
		Sprite sndEffectLabel = new Sprite(111, 168, this.sndeffectLabelRegion);
		Sprite musicLabel = new Sprite(111, 234, this.bgmusicOptLabelRegion);
		bg.attachChild(soundLabel);
		bg.attachChild(sndEffectLabel);
		bg.attachChild(musicLabel);
		this.toggleSndOption = new AnimatedSprite(381, 138, this.sndOptTexture);
		this.toggleMusicOption = new AnimatedSprite(381, 219,
				this.musicOptTexture);
		bg.attachChild(this.toggleSndOption);
		bg.attachChild(this.toggleMusicOption);

		// Only the two toggles are registered, so they are the only areas that reach onAreaTouched
		// from this scene.
		this.mOptionScene.registerTouchArea(this.toggleSndOption);
		this.mOptionScene.registerTouchArea(this.toggleMusicOption);
		// Toggles start on tile 0 (on) and switch to tile 1 only when the saved setting is off.
		if (!mOption.isSoundOn()) {
			this.toggleSndOption.setCurrentTileIndex(1);
		}
		if (!mOption.isMusicOn()) {
			this.toggleMusicOption.setCurrentTileIndex(1);
		}
		this.mOptionScene.attachChild(bg);
		// The whole option scene starts shifted down by M.CAMERA_HEIGHT.
		this.mOptionScene.setPosition(0, M.CAMERA_HEIGHT);
		this.mOptionScene.setOnAreaTouchListener(this);

		/**
		 * Put slider control in options
		 */
		Sprite controlSettingLabel = new Sprite(74, 280,
				controlSettingRegion);
		bg.attachChild(controlSettingLabel);
		this.slider = new MSlider(sliderBarRegion, sliderPointRegion, 5);
		// The slider is added to the scene rather than to bg, so its position is given in scene
		// coordinates: bg's position plus the offset.
		slider.setPosition(bg.getX() + 135, bg.getY() + 345);
		slider.addToScene(mOptionScene);
		// Restores the saved sensibility, so the slider shows the value last saved in onStop.
		slider.setIndicate(gameSettings.getSensibility());

	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Flips the touched sound or music setting, saves it through mOption, and then shows tile 0 or
	 * 1 from the value read back.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Only ACTION_DOWN counts, so one tap flips a setting once rather than again on move or
		// up.
		if (System.currentTimeMillis() - this.timeSinceAnimate > 5000
				&& pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (pTouchArea.equals(this.toggleSndOption)) {
				// The new state is saved first and then read back, so the tile always matches what
				// mOption reports.
				this.mOption.saveSndOpt(!this.mOption.isSoundOn());
				if (this.mOption.isSoundOn()) {
					this.toggleSndOption.setCurrentTileIndex(0);
				} else {
					this.toggleSndOption.setCurrentTileIndex(1);
				}
			} else if (pTouchArea.equals(this.toggleMusicOption)) {
				this.mOption.saveMusicOpt(!this.mOption.isMusicOn());
				if (this.mOption.isMusicOn()) {
					this.toggleMusicOption.setCurrentTileIndex(0);
				} else {
					this.toggleMusicOption.setCurrentTileIndex(1);
				}
			}
		}
		// Returns false even after handling a touch, so the event is never reported as consumed.
		return false;
	}

	/**
	 * Empty hook for subclasses to run when a new game is requested.
	 */
	protected void newGameBtnResponse() {
	}

	/**
	 * mOption is loaded again so that settings changed while the activity was paused show up on
	 * both toggles.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		try {
			// Any exception in this block is swallowed and the toggles keep the tiles they had.
			this.mOption = new SndOptions(this);
			if (!mOption.isSoundOn()) {
				this.toggleSndOption.setCurrentTileIndex(1);
			} else {
				toggleSndOption.setCurrentTileIndex(0);
			}
			if (!mOption.isMusicOn()) {
				this.toggleMusicOption.setCurrentTileIndex(1);
			} else {
				this.toggleMusicOption.setCurrentTileIndex(0);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// Any exception while saving is swallowed, so stopping the activity cannot fail here.
			this.gameSettings.saveControlSensibilitySettings(slider.getValue());
		} catch (Exception e) {
		}
	}

	/**
	 * Back on ACTION_DOWN is always consumed: it closes a cancelable child scene, or else asks
	 * before quitting. Every other key, and Back on key-up, goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Both conditions must hold; a child scene that is not cancelable leads to the
				// exit prompt instead.
				if (mMainScene.hasChildScene() && mSceneCancelable) {
					/* Remove the menu and reset it. */
					dismissMScene();
				} else {
					/* Ask before quitting the game. */
					showExitConfirm();
				}
				return consumed;
			default:
				break;
			}
		}
		consumed = super.onKeyDown(keyCode, event);
		return consumed;
	}

	protected void showAboutDialog() {
		// All dialog helpers do nothing when the activity window lacks focus.
		if (hasWindowFocus()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.about)).setTitle(
					getString(R.string.app_name));
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	protected void showShareDialog() {
		if (hasWindowFocus()) {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The three strings are joined without separators, so any spacing must come from the
			// resources.
			intent.putExtra(android.content.Intent.EXTRA_TEXT,
					getString(R.string.I_just_played)
							+ getResources().getString(R.string.app_name)
							+ getString(R.string.android_game));
			// A chooser makes the user pick a sharing app each time rather than using a saved
			// default.
			Intent chooser = Intent.createChooser(intent, "Choose...");
			startActivity(chooser);
		}
	}

	private void showExitConfirm() {
		if (hasWindowFocus()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.exit));
			builder.setMessage(getString(R.string.really_exit));
			builder.setPositiveButton(getString(R.string.yes),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Yes finishes the activity, and onDestroy then kills the process.
							finish();
						}
					});
			builder.setNegativeButton(getString(R.string.no),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Yes opens the promote link in a viewer activity; No finishes the activity. Unlike the other
	 * dialogs, this one does not check window focus.
	 */
	public void showPromoteDialog() {
		QuitDialog d = new QuitDialog(this);
		d.setButton(getString(R.string.b_yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(getString(R.string.link_promote)));
				startActivity(intent);

			}
		});
		d.setButton2(getString(R.string.b_no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		d.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Methods for ads
	 */

	public void showAds() {
		// The Amazon app key must be set before the interstitial is created and loaded.
		AdRegistration.setAppKey(getString(R.string.amazonad_id));

		interstitialAd = new com.amazon.device.ads.InterstitialAd(this);
		// The listener shows the ad as soon as it loads, or falls back to AdMob if loading fails.
		interstitialAd.setListener(new MyCustomAds());
		interstitialAd.loadAd();
	}

	/**
	 * Replaces admobInterstitialads with a new interstitial, so a listener callback from an
	 * earlier instance no longer matches the field.
	 */
	public void showAdmob() {
		admobInterstitialads = new InterstitialAd(this,
				getString(R.string.AdmobInterstitialAds_id));
		AdRequest adRequest = new AdRequest();

		admobInterstitialads.loadAd(adRequest);
		admobInterstitialads.setAdListener(new MyAdmobListener());
	}

	/**
	 * Only onReceiveAd acts: it shows the ad if it is the current interstitial. The other
	 * callbacks do nothing.
	 */
	public class MyAdmobListener implements AdListener {

		@Override
		public void onDismissScreen(Ad ad) {
			return;
		}

		@Override
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			return;
		}

		@Override
		public void onLeaveApplication(Ad ad) {
			return;
		}

		@Override
		public void onPresentScreen(Ad ad) {
			return;
		}

		@Override
		public void onReceiveAd(Ad ad) {
			// The identity check ignores any ad that is not the instance now held in the field.
			if (ad == admobInterstitialads)
				admobInterstitialads.show();
		}

	}

	/**
	 * Shows a loaded Amazon interstitial only if it is still the one in interstitialAd; a load
	 * failure triggers the AdMob fallback.
	 */
	public class MyCustomAds extends DefaultAdListener {
		@Override
		public void onAdLoaded(com.amazon.device.ads.Ad ad, AdProperties adProperties) {
			if (ad == interstitialAd) {
				interstitialAd.showAd(); // Display it.
			}
		}

		@Override
		public void onAdFailedToLoad(com.amazon.device.ads.Ad ad, AdError error) {
			// Fall back to AdMob when the Amazon ad fails.
			showAdmob();
		}

		@Override
		public void onAdDismissed(com.amazon.device.ads.Ad ad) {
			return;
		}

	}

}
