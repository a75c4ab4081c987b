/*
 * Runs a landscape main menu: it loads the textures, builds a menu scene that plays an intro
 * cutscene, and then shows the menu buttons. Fields set in loadGameTexture (button, cutscene and
 * help regions) are used later by loadMenuSceneItem, so that method must run first. onLoadComplete
 * starts the cutscene. The cutscene is a chain of entity-modifier callbacks, and its last step
 * fades in the logo and the five buttons, registers their touch areas, and may show an
 * interstitial ad. The help and high-score overlays are separate scenes shown with showAScene.
 * mPreference's saved level decides whether continuing is allowed and whether starting a new game
 * needs a confirmation.
 */
package com.obtaro.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.obtaro.common.menu.LandscapeMenu;
import com.obtaro.common.util.MUtil;
import com.obtaro.fish.Map;
import com.obtaro.fish.R;
import com.obtaro.fish.constant.M;
import com.obtaro.maegame.ui.coverflow.ReloadCoverFlow;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.PathModifier.IPathModifierListener;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.util.modifier.IModifier;

public class MenuActivity extends LandscapeMenu {
	/**
	 * Static, so it outlives a single activity instance; each onCreate replaces it with a new ad
	 * that starts loading at once.
	 */
	private static InterstitialAd interstitial = null;
	/**
	 * Static count of interstitials shown in this process; the check below 5 before each increment
	 * caps it at five.
	 */
	private static int fullpage_counting = 0;

	/**
	 * When true, onResumeGame leaves any open child scene in place instead of clearing it.
	 */
	private boolean preparingToPlay = false;
	/**
	 * Gates touch forwarding to the help cover flow; it becomes true partway through the intro,
	 * when the fish's last approach begins.
	 */
	private boolean animationDone = false;
	// ==========Texture For Animation============
	private BuildableBitmapTextureAtlas csBg0Texture, tonardoTexture,
			fishTexture;
	private TextureRegion csBg0Region;
	private TiledTextureRegion fishRegion;
	private Sprite csBg0Sprite;
	private Sprite tonardoSprite;
	private TextureRegion tonardoRegion;
	private AnimatedSprite fish;

	private BuildableBitmapTextureAtlas helpsceneTexture;
	private ReloadCoverFlow helpSceneCoverFlow;

	private TextureRegion sliderRegion;
	private TextureRegion indicateRegion;

	private BuildableBitmapTextureAtlas mBuildableTexture;
	private MButton continueBtn;
	private MButton highScoreBtn;
	private TiledTextureRegion continueRegion;
	private TiledTextureRegion highscoreRegion;
	private Scene mHelpScene;
	private Scene mHighScoreScene;
	private ChangeableText highscoreText;
	private MPreferences mPreference;
	private Font textFont;

	@Override
	public void loadGameTexture() {
		// Reset on every texture load so help-scene touches stay ignored until the intro reaches
		// that point again.
		animationDone = false;
		// One 512x256 atlas holds both button strips; it is built and loaded only after both
		// regions are placed in it.
		mBuildableTexture = new BuildableBitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 1 column by 2 rows gives each button two tiles.
		continueRegion = createTiledTextureRegion("menu/menu_continue.png", 1,
				2, mBuildableTexture);
		highscoreRegion = createTiledTextureRegion("menu/highscore_btn.png", 1,
				2, mBuildableTexture);
		buildAndLoadTexture(mBuildableTexture);
		loadAnimationTexture();
		loadHelpSceneTexture();

	}

	@Override
	public void initGame() {
		mPreference = new MPreferences(this);
		// Filled in loadMenuSceneItem and used for the start-hidden and fade-in passes, so it must
		// exist before that method runs.
		MButtonManager = new ArrayList<MButton>();
	}

	@Override
	public void loadMenuSceneItem() {

		// The cutscene sprites are attached before anything else in this method, so they come
		// first in the scene's draw order.
		loadAnimationOnScene();
		logoSprite = new Sprite(0, 30, logoRegion);
		MUtil.alignCenterX(logoSprite, CAMERA_WIDTH);

		newgameBtn = new MButton(83, 245, playRegion) {
			@Override
			public void action() {
				newGameBtnResponse();
			}
		};

		continueBtn = new MButton(216, 180, continueRegion) {
			@Override
			public void action() {
				// With no saved level (0 or less) the tap does nothing; onResumeGame also dims
				// this button in that case.
				if (mPreference.getLevel() > 0)
					play();
			}
		};

		optionsBtn = new MButton(361, 180, optionsRegion) {
			@Override
			public void action() {
				showAScene(mOptionScene, true, false);
			}
		};

		aboutBtn = new MButton(494, 245, aboutRegion) {
			@Override
			public void action() {
				showAScene(mHelpScene, true, true);

			}
		};

		highScoreBtn = new MButton(288, 333, highscoreRegion) {
			@Override
			public void action() {
				showHigScoreScene();
			}
		};
		// ============Attach Button To Scene==================
		mMainScene.attachChild(continueBtn);
		mMainScene.attachChild(highScoreBtn);

		MButtonManager.add(newgameBtn);
		MButtonManager.add(continueBtn);
		MButtonManager.add(optionsBtn);
		MButtonManager.add(aboutBtn);
		MButtonManager.add(highScoreBtn);
		// ============= Alpha FilterOut==========================
		for (int i = 0; i < MButtonManager.size(); i++) {
			MButtonManager.get(i).setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			MButtonManager.get(i).setAlpha(0f);
		}
		// The logo is both hidden and transparent until the intro's final callback shows it and
		// fades it in.
		MUtil.invisibleEntity(logoSprite);
		logoSprite.setAlpha(0f);

		// Both overlay scenes reuse button regions (about and high score) as their titles, so
		// those regions must already be loaded.
		loadHelpScene();
		loadHighScoreScene();

	}

	/**
	 * Called only when the intro ends, so the buttons cannot be tapped while they are still
	 * invisible; each call registers all five touch areas again.
	 */
	private void regisBtn() {
		mMainScene.registerTouchArea(continueBtn);
		mMainScene.registerTouchArea(highScoreBtn);
		mMainScene.registerTouchArea(newgameBtn);
		mMainScene.registerTouchArea(optionsBtn);
		mMainScene.registerTouchArea(aboutBtn);
	}

	@Override
	public void onLoadComplete() {
		// Starts the intro timeline; the menu stays inactive until it finishes.
		runAnimation();

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// A touch counts as handled only when it lands on the help scene after animationDone is
		// set; all other touches return false.
		boolean handled = false;
		if (animationDone) {
			if (pScene == mHelpScene) {
				helpSceneCoverFlow.onTouch(pScene, pSceneTouchEvent);
				handled = true;
			}
		}

		return handled;
	}

	@Override
	protected void newGameBtnResponse() {
		// Saved progress means a confirmation is needed, and the dialog is posted to the Android
		// UI thread. Without progress the game starts at once.
		if (mPreference.getLevel() > 0)
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showConfirmDialog();
				}

			});
		else {
			play();
		}
	}

	private void showConfirmDialog() {

		// If the activity lacks window focus, no dialog appears and the tap has no effect.
		if (hasWindowFocus()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.do_u_want_to_cont))
					.setCancelable(false)
					.setTitle("Little Fish Adventure")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Yes writes M.BASE_LIFE and zero values through
									// mPreference.save before opening Map; No only closes the
									// dialog and leaves the stored data untouched.
									mPreference.save(M.BASE_LIFE, 0, 0l, false);
									play();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();

								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	private void play() {
		startActivity(new Intent(this, Map.class));
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Preferences are re-read on every resume, so progress saved while Map was running decides
		// the tint: white when level > 0, grey 0xff999999 otherwise.
		mPreference = new MPreferences(this);
		try {
			if (mPreference.getLevel() > 0)
				MUtil.setColor(continueBtn, 0xffffffff);
			else
				MUtil.setColor(continueBtn, 0xff999999);
		}
		catch(Exception e)
		{
			
		}
		
		// mMainScene is null if resume comes before the scene is built; otherwise clearing the
		// child scene closes any overlay that was open before leaving.
		if (mMainScene != null) {
			isPausedGame = false;
			mHasSceneFocus = true;
			if (!preparingToPlay) {
				mSceneCancelable = true;
				mMainScene.clearChildScene();
			}
		}
	}

	@Override
	public void loadFonts() {
		// The 512x512 atlas backs the 25px font; both the atlas and the font must be loaded before
		// any text using textFont is drawn.
		BitmapTextureAtlas mTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.NEAREST);
		textFont = createFont("ubuntutitle.ttf", 25, mTexture);
		mEngine.getTextureManager().loadTextures(mTexture);
		mEngine.getFontManager().loadFont(textFont);
	}

	@Override
	public void loadSounds() {

	}

	private void loadHighScoreScene() {

		// No background of its own, a centred dialog box, and a start position just below the
		// screen at y = CAMERA_HEIGHT.
		mHighScoreScene = new Scene();
		mHighScoreScene.setBackgroundEnabled(false);
		Sprite bg = new Sprite(0, 0, dialogBoxTexture);
		mHighScoreScene.attachChild(bg);
		MUtil.centerEntity(bg, CAMERA_WIDTH, CAMERA_HEIGHT);

		AnimatedSprite title = new AnimatedSprite(139, -25, highscoreRegion);
		bg.attachChild(title);
		MUtil.alignCenterX(title, bg.getWidth());

		// Holds at most 500 characters. Each ranked line uses 11 fixed characters ("01  .  ", " :
		// ", newline), so ten lines spend 110, leaving 390 for the names and scores together.
		highscoreText = new ChangeableText(0, 75, textFont, "", 500);
		MUtil.setColor(highscoreText, 0xff000000);
		bg.attachChild(highscoreText);

		mHighScoreScene.setPosition(0, CAMERA_HEIGHT);

	}

	private void showHigScoreScene() {
		StringBuilder message = new StringBuilder();
		// Only i < 9 gets a leading zero, so ranks read 01 to 09 and then 10; for example, i = 0
		// yields "01  .  " + name + " : " + score.
		for (int i = 0; i < 10; i++) {
			message.append((i < 9 ? "0" : "") + (i + 1) + "  .  "
					+ mPreference.getName(i) + " : " + mPreference.getHighScore(i)
					+ "\n");
		}
		highscoreText.setText(message.toString());

		// Centred again after setText because the text's width changes with its content.
		MUtil.alignCenterX(highscoreText, dialogBoxTexture.getWidth());
		showAScene(mHighScoreScene, true, true, 0, 0);

	}

	// ===============HelpScene===================
	private void loadHelpSceneTexture() {
		// The slider and indicator regions share one atlas, which is built once both are placed.
		helpsceneTexture = new BuildableBitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		indicateRegion = createTextureRegion("menu/coverflow/indicate.png",
				helpsceneTexture);
		sliderRegion = createTextureRegion("menu/coverflow/slider.png",
				helpsceneTexture);
		buildAndLoadTexture(helpsceneTexture);

	}

	private void loadHelpScene() {
		mHelpScene = new Scene();
		mHelpScene.setBackgroundEnabled(false);
		Sprite bg = new Sprite(50, 0, dialogBoxTexture);
		mHelpScene.attachChild(bg);
		MUtil.centerEntity(bg, CAMERA_WIDTH, CAMERA_HEIGHT);

		AnimatedSprite title = new AnimatedSprite(139, -10, aboutRegion);
		bg.attachChild(title);
		MUtil.alignCenterX(title, bg.getWidth());
		// The cover flow gets touches only through onSceneTouchEvent, because the scene's touch
		// listener is this activity.
		helpSceneCoverFlow = new ReloadCoverFlow(this, mHelpScene, 2, 1,
				"menu/help/help_0", 0);
		helpSceneCoverFlow.addScroll(sliderRegion, indicateRegion, 1);
		helpSceneCoverFlow.setLayout(1, 1, 97, 97, 150, 150);
		helpSceneCoverFlow.setPathForm("menu/help/help_");

		mHelpScene.setOnSceneTouchListener(this);
		mHelpScene.setPosition(0, CAMERA_HEIGHT);

	}

	// ================Load Animtation=========================

	private void loadAnimationTexture() {

		// The background needs its own 1024x512 atlas; the tonardo and the fish sprite sheet each
		// get a 512x256 atlas.
		csBg0Texture = new BuildableBitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		tonardoTexture = new BuildableBitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fishTexture = new BuildableBitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		csBg0Region = createTextureRegion("cutscene/bg_0.png", csBg0Texture);
		tonardoRegion = createTextureRegion("cutscene/tonardo.png",
				tonardoTexture);
		// A 2x2 sheet gives four tiles: tiles 0-1 run at 200 ms per frame, tiles 2-3 at 100 ms
		// after the first swim-in.
		fishRegion = createTiledTextureRegion("cutscene/player.png", 2, 2,
				fishTexture);
		buildAndLoadTexture(csBg0Texture);
		buildAndLoadTexture(tonardoTexture);
		buildAndLoadTexture(fishTexture);
	}

	private void loadAnimationOnScene() {
		// The background is stretched to the full camera size and turns on GL dithering whenever
		// it starts drawing.
		csBg0Sprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, csBg0Region) {
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			};
		};

		tonardoSprite = new Sprite(0, 0, tonardoRegion);
		fish = new AnimatedSprite(0, 0, fishRegion);
		csBg0Sprite.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		tonardoSprite.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		fish.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Attach order sets the layering: background at the bottom, then the fish, with the
		// tonardo drawn over both.
		mMainScene.attachChild(csBg0Sprite);
		mMainScene.attachChild(fish);
		mMainScene.attachChild(tonardoSprite);
		fish.setScale(0.6f);
		// The tonardo's first move starts from this off-screen point, (-269, -98).
		tonardoSprite.setPosition(-269, -98);
	}

	/**
	 * Intro timeline in seconds: fish waits 3, swims in 3-8, then moves 8-11 while the tonardo
	 * enters; the tonardo leaves 11-13; the background fades 13-13.75; the tonardo enters again
	 * 13.75-16.75 and leaves while fading 16.75-18.75; then the buttons appear.
	 */
	private void runAnimation() {
		fish.animate(new long[] { 200, 200 }, 0, 1, true);
		fish.setPosition(CAMERA_WIDTH, 202);
		// Sequence: a 3 s delay, a 5 s x-move from CAMERA_WIDTH to 201, then a 3 s move to 301;
		// the second move's start listener launches the tonardo.
		fish.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(3), new MoveXModifier(5, CAMERA_WIDTH, 201,
						new IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								// After the first swim the sheet switches to tiles 2-3 at the
								// faster rate and is mirrored horizontally.
								fish.animate(new long[] { 100, 100 }, 2, 3,
										true);
								fish.setFlippedHorizontal(true);

							}

						}), new MoveXModifier(3, 201, 301,
						new IEntityModifierListener() {

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
								// Both tonardo moves (3 s then 2 s) run at the same time as the
								// fish's 3 s move, so this sequence ends at about t = 13.
								tonardoSprite
										.registerEntityModifier(new SequenceEntityModifier(
												new IEntityModifierListener() {

													@Override
													public void onModifierStarted(
															IModifier<IEntity> pModifier,
															IEntity pItem) {

													}

													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
														// The background fades from alpha 1 to 0 over 0.75
														// s, and only when that fade ends does the second
														// tonardo pass begin.
														csBg0Sprite
																.registerEntityModifier(new AlphaModifier(
																		0.75f,
																		1, 0,
																		new IEntityModifierListener() {

																			@Override
																			public void onModifierStarted(
																					IModifier<IEntity> pModifier,
																					IEntity pItem) {

																			}

																			@Override
																			public void onModifierFinished(
																					IModifier<IEntity> pModifier,
																					IEntity pItem) {
																				tonardoSprite
																						.registerEntityModifier(new SequenceEntityModifier(
																								new IEntityModifierListener() {

																									@Override
																									public void onModifierStarted(
																											IModifier<IEntity> pModifier,
																											IEntity pItem) {

																										// The fish returns from (-180, -25) to (301, 202) in
																										// 3 s and then waits 2 s, so its loop starts at
																										// about t = 18.75, when the tonardo finishes.
																										fish.registerEntityModifier(new SequenceEntityModifier(
																												new IEntityModifierListener() {

																													@Override
																													public void onModifierStarted(
																															IModifier<IEntity> pModifier,
																															IEntity pItem) {
																														// Set at about t = 13.75, once this sequence starts,
																														// so help-scene touches are forwarded from then on,
																														// about 5 s before the buttons become touchable.
																														animationDone = true;
																													}

																													@Override
																													public void onModifierFinished(
																															IModifier<IEntity> pModifier,
																															IEntity pItem) {
																														fish.animate(
																																new long[] {
																																		200,
																																		200 },
																																0,
																																1,
																																true);

																														// Six waypoints, with the first and last both (355,
																														// 224), so each 30 s loop ends where the next one
																														// starts without a jump.
																														Path path = new Path(
																																6)
																																.to(355,
																																		224)
																																.to(764, 58)
																																.to(740, 334)
																																.to(-101, 70)
																																.to(-112, 381)
																																.to(355,
																																		224);
																														// The loop modifier repeats the path with no end, so
																														// the fish keeps circling for as long as the scene
																														// is live.
																														fish.registerEntityModifier(new LoopEntityModifier(
																																new PathModifier(
																																		30,
																																		path,
																																		new IPathModifierListener() {

																																			@Override
																																			public void onPathWaypointStarted(
																																					PathModifier pPathModifier,
																																					IEntity pEntity,
																																					int pWaypointIndex) {

																																			}

																																			@Override
																																			public void onPathWaypointFinished(
																																					PathModifier pPathModifier,
																																					IEntity pEntity,
																																					int pWaypointIndex) {
																																				// The mirroring is chosen by which waypoint just
																																				// finished: indices 0 and 3-5 mirror the sprite,
																																				// while 1 and 2 restore it.
																																				switch (pWaypointIndex) {
																																				case 0:
																																					fish.setFlippedHorizontal(true);
																																					break;
																																				case 1:
																																				case 2:
																																					fish.setFlippedHorizontal(false);
																																					break;

																																				case 3:
																																				case 4:
																																				case 5:
																																					fish.setFlippedHorizontal(true);
																																				default:
																																					break;
																																				}
																																			}

																																			@Override
																																			public void onPathStarted(
																																					PathModifier pPathModifier,
																																					IEntity pEntity) {

																																			}

																																			@Override
																																			public void onPathFinished(
																																					PathModifier pPathModifier,
																																					IEntity pEntity) {

																																			}

																																		})));

																													}
																												},
																												new MoveModifier(
																														3,
																														-180, 301, -25,
																														202),
																												new DelayModifier(
																														2)));

																									}

																									@Override
																									public void onModifierFinished(
																											IModifier<IEntity> pModifier,
																											IEntity pItem) {
																										// The touch areas are registered only here, at about
																										// t = 18.75, together with the 0.75 s fade-in of the
																										// logo and every button.
																										regisBtn();

																										MUtil.visibleEntity(logoSprite);
																										logoSprite
																												.registerEntityModifier(new AlphaModifier(
																														0.75f,
																														0,
																														1));
																										for (int i = 0; i < MButtonManager
																												.size(); i++) {
																											MButtonManager
																													.get(i)
																													.registerEntityModifier(
																															new AlphaModifier(
																																	0.75f,
																																	0,
																																	1));

																										}

																										// Ad code is posted to the UI thread because
																										// modifier callbacks run on the engine's update
																										// thread.
																										runOnUiThread(new Runnable() {
																											@Override
																											public void run() {
																												// Each check passes on 61 of 100 values (0-60);
																												// needing both gives about 0.61 x 0.61, roughly 37%,
																												// and the ad must also be ready with fewer than 5
																												// shown.
																												if (new Random(
																														System.currentTimeMillis())
																														.nextInt(
																																100) <= 60) {

																													if (fullpage_counting < 5
																															&& new Random()
																																	.nextInt(
																																			100) <= 60) {
																														if (interstitial != null
																																&& interstitial
																																		.isReady()) {
																															++fullpage_counting;
																															interstitial
																																	.show();
																														}
																													}
																												}
																											}

																										});

																									}
																								},
																								new MoveModifier(
																										3,
																										-269,
																										232,
																										-98,
																										129),
																								new ParallelEntityModifier(
																										new MoveModifier(
																												2,
																												232,
																												750,
																												129,
																												-56),
																										new AlphaModifier(
																												2,
																												1,
																												0))));
																			}
																		}));

													}
												}, new MoveModifier(3, -269,
														232, -98, 129,
														new IEntityModifierListener() {

															@Override
															public void onModifierStarted(
																	IModifier<IEntity> pModifier,
																	IEntity pItem) {
															}

															@Override
															public void onModifierFinished(
																	IModifier<IEntity> pModifier,
																	IEntity pItem) {

																// Sends the fish from (301, 202) to (839, 17) in 2
																// s, so it leaves to the right before the tonardo's
																// exit ends.
																fish.registerEntityModifier(new MoveModifier(
																		2,
																		301,
																		839,
																		202,
																		17));

															}
														}), new MoveModifier(2,
														232, 750, 129, -56)));
							}

						})));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loading starts here, about 19 s before the intro first reaches the ad check; that check
		// shows the ad only if isReady returns true.
		interstitial = new InterstitialAd(this, "FINDME_AD_ID");
		interstitial.loadAd(new AdRequest());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
