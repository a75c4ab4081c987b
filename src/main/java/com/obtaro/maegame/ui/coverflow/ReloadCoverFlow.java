/*
 * A paged item picker is built on one CoverFlowPage. Touches are sorted into swipes and taps: a
 * swipe runs a slide or fade transition, and a row of indicator sprites with a slider shows the
 * current page. Setup must run in this order: constructor, setLayout (sets the touch cutoff),
 * addScroll (builds the indicators and the first modifiers), then setPathList or setPathForm
 * (fills the paths and loads page 0). A page change runs an out-animation whose listener calls
 * onFinish, which loads the new page, plays the in-animation and moves the slider. At the first or
 * last page, a swipe plays a bounce that returns to the same page.
 */
package com.obtaro.maegame.ui.coverflow;

import com.obtaro.common.MenuActivity;
import com.obtaro.common.util.MUtil;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class ReloadCoverFlow {
	/**
	 * This is the horizontal spacing, in pixels, between indicator sprites.
	 */
	private final static int indicateDistance = 26;

	public Scene myScene;

	private CoverFlowPage mPages;

	// layout
	private Sprite[] indicater;
	private Sprite slider;
	private float sliderPadX;
	private float sliderPadY;

	// status
	public float worldCenterX = 0;
	public float worldCenterY = 0;
	private float worldWidth;
	private int currentWorld;
	private String[] paths;
	/**
	 * Touches below this y, in the bottom padding area, are ignored by onTouch.
	 */
	private float yAsisLimited;

	// parameter
	private int totalItems;
	private int numOfPages;
	public int CAMERA_WIDTH, CAMERA_HEIGHT;
	// touch status
	public float downX;

	// modifier
	private MoveXModifier slide_next, slide_pre, slide_nextPageMoveIn,
			slide_prePageMoveIn;
	private SequenceEntityModifier slide_haftWayNext, slide_haftWayBack;
	private SequenceEntityModifier fade_next, fade_pre, fade_haftWay;

	private AlphaModifier fade_in;

	// style
	private int style;

	public ReloadCoverFlow(MenuActivity game, Scene myScene,
			int totalItems, int numOfItemsEachPage, String samplePath, int style) {
		this.myScene = myScene;
		this.totalItems = totalItems;

		// This is a ceiling division; for example, 14 items with 6 per page give (14 - 2) / 6 + 1
		// = 3 pages.
		this.numOfPages = (totalItems - (totalItems % numOfItemsEachPage))
				/ numOfItemsEachPage + ((totalItems % numOfItemsEachPage == 0) ? 0 : 1);
		this.CAMERA_WIDTH = game.CAMERA_WIDTH;
		this.CAMERA_HEIGHT = game.CAMERA_HEIGHT;

		mPages = new CoverFlowPage(game, myScene, numOfItemsEachPage, samplePath);

		this.style = style;
	}

	public void setLayout(int row, int col, float topPadding,
			float bottomPadding, float leftPadding, float rigthPadding) {
		mPages.setLayout(row, col, topPadding, bottomPadding, leftPadding, rigthPadding);
		yAsisLimited = CAMERA_HEIGHT - bottomPadding;
	}

	public void addScroll(TextureRegion sliderRegion, TextureRegion indicateRegion,
			float scaleRatio) {
		initCF(sliderRegion, indicateRegion, scaleRatio);
	}

	private void initCF(TextureRegion sliderRegion, TextureRegion indicateRegion,
			float scaleRatio) {
		currentWorld = 0;
		indicater = new Sprite[numOfPages];
		// The indicator row is centred; for example, 3 pages make it 78 px wide, starting at
		// (CAMERA_WIDTH - 78) / 2, 100 px above the bottom.
		float totalLength = indicater.length * indicateDistance;
		float x0 = (CAMERA_WIDTH - totalLength) * 0.5f;
		float y0 = CAMERA_HEIGHT - 100;
		for (int i = 0; i < indicater.length; i++) {
			indicater[i] = new Sprite(i * indicateDistance + x0, y0, indicateRegion);
			indicater[i].setScaleY(scaleRatio);
			myScene.attachChild(indicater[i]);
		}
		slider = new Sprite(0, 0, sliderRegion);
		slider.setScaleY(scaleRatio);
		myScene.attachChild(slider);
		// These pads centre the slider over an indicator of a different size.
		sliderPadX = (sliderRegion.getWidth() - indicateRegion.getWidth()) * 0.5f;
		sliderPadY = (sliderRegion.getHeight() - indicateRegion.getHeight()) * 0.5f;
		// A page slides off by one full camera width.
		worldWidth = CAMERA_WIDTH;
		setSliderPos();

		loadAnimation();
	}

	private void setSliderPos() {
		// The slider glides from where it is to the current page's indicator over 0.3 seconds.
		float pX = indicater[currentWorld].getX() - sliderPadX;
		float pY = indicater[currentWorld].getY() - sliderPadY;
		slider.clearEntityModifiers();
		slider.registerEntityModifier(new MoveModifier(0.3f, slider.getX(),
				pX, slider.getY(), pY));
	}

	public void hideScroll() {
		for (int i = 0; i < indicater.length; i++) {
			MUtil.invisibleEntity(indicater[i]);
		}
		MUtil.invisibleEntity(slider);
	}

	public void showScroll() {
		for (int i = 0; i < indicater.length; i++) {
			MUtil.visibleEntity(indicater[i]);
		}
		MUtil.visibleEntity(slider);
	}

	public boolean onTouch(Scene mScene, TouchEvent event) {
		// Returning true means the touch was not a tap on an item; false is returned only after a
		// tap, when callers can check hasSelectedItem.
		if (mScene != myScene)
			return true;

		if (event.getY() > yAsisLimited)
			return true;

		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:
			downX = event.getX();
			break;
		case TouchEvent.ACTION_UP:
			float dX = event.getX() - downX;

			// Movement of more than about 15.8 px (the square root of 250) counts as a swipe;
			// anything shorter is a tap.
			if (dX * dX > 250) {
				// A rightward drag goes to the previous page.
				if (dX > 0) {
					if (currentWorld > 0)
						back();
					else
						halfWayBack();
				} else {
					if (currentWorld < numOfPages - 1)
						next();
					else
						halfWayNext();
				}
				// Fresh modifier instances are built after each swipe for the next one, while the
				// instance just registered keeps running.
				loadAnimation();
			} else {
				// The tap is tested against the current page so that the result is an index across
				// all items.
				mPages.selectItem(event.getX(), event.getY(), currentWorld);
				return false;
			}
			break;
		}
		return true;
	}

	private void halfWayBack() {
		// cancel event
		mPages.clearEntityModifiers();
		switch (style) {
		case CVStyle.SLIDE:
			// On the first page a rightward swipe plays slide_haftWayNext, which nudges the page
			// right by 30% and back, following the drag.
			mPages.registerEntityModifier(slide_haftWayNext);
			break;
		default:
			mPages.registerEntityModifier(fade_haftWay);
			break;
		}
	}

	private void halfWayNext() {
		// cancel event
		mPages.clearEntityModifiers();
		switch (style) {
		case CVStyle.SLIDE:
			// On the last page a leftward swipe plays slide_haftWayBack, which nudges the page
			// left and back.
			mPages.registerEntityModifier(slide_haftWayBack);
			break;
		default:
			mPages.registerEntityModifier(fade_haftWay);
			break;
		}
	}

	private void back() {
		// img backWorld
		mPages.clearEntityModifiers();
		switch (style) {
		case CVStyle.SLIDE:
			mPages.registerEntityModifier(slide_pre);
			break;
		default:
			mPages.registerEntityModifier(fade_pre);
			break;
		}
	}

	private void next() {
		// img nextWorld
		mPages.clearEntityModifiers();
		switch (style) {
		case CVStyle.SLIDE:
			mPages.registerEntityModifier(slide_next);
			break;
		default:
			mPages.registerEntityModifier(fade_next);
			break;
		}
	}

	private void onFinish(int next, IEntityModifier modifier) {
		// The new page's images are loaded before the in-animation starts, and currentWorld is
		// updated before setSliderPos, which reads it.
		mPages.loadPage(currentWorld + next, totalItems, paths);
		mPages.registerEntityModifier(modifier);
		currentWorld += next;
		setSliderPos();
	}

	private void loadAnimation() {
		switch (style) {
		case CVStyle.SLIDE:
			// Each half of the bounce takes 0.25 seconds, to 30% of the camera width and back to
			// worldCenterX.
			slide_haftWayNext = new SequenceEntityModifier(new MoveXModifier(
					0.25f, worldCenterX, CAMERA_WIDTH * 0.3f), new MoveXModifier(
					0.25f, CAMERA_WIDTH * 0.3f, worldCenterX));
			slide_haftWayBack = new SequenceEntityModifier(new MoveXModifier(
					0.25f, worldCenterX, -CAMERA_WIDTH * 0.3f), new MoveXModifier(
					0.25f, -CAMERA_WIDTH * 0.3f, worldCenterX));
			// The next page enters from the right edge and the previous page from the left.
			slide_nextPageMoveIn = new MoveXModifier(0.3f, CAMERA_WIDTH, worldCenterX);
			slide_prePageMoveIn = new MoveXModifier(0.3f, -worldWidth, worldCenterX);

			// The current page leaves to the left, and its listener swaps in the next page.
			slide_next = new MoveXModifier(0.3f, worldCenterX, -worldWidth,
					new IEntityModifier.IEntityModifierListener() {
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(1, slide_nextPageMoveIn);
						}
					});
			slide_pre = new MoveXModifier(0.3f, worldCenterX, CAMERA_WIDTH,
					new IEntityModifier.IEntityModifierListener() {
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(-1, slide_prePageMoveIn);
						}
					});
			break;
		default:
			fade_haftWay = new SequenceEntityModifier(new AlphaModifier(
					0.3f, 1, 0.5f), new AlphaModifier(0.3f, 0.5f, 1));
			// One fade-in instance serves both directions, because only one transition runs at a
			// time.
			fade_in = new AlphaModifier(0.7f, 0.0f, 1.0f);

			// After a 0.2 second delay the page fades out over 0.7 seconds, then onFinish fades in
			// the new page.
			fade_next = new SequenceEntityModifier(new DelayModifier(0.2f),
					new AlphaModifier(0.7f, 1, 0.0f,
							new IEntityModifier.IEntityModifierListener() {
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									onFinish(1, fade_in);
								}
							}));
			fade_pre = new SequenceEntityModifier(new DelayModifier(0.2f),
					new AlphaModifier(0.7f, 1, 0.0f,
							new IEntityModifier.IEntityModifierListener() {
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									onFinish(-1, fade_in);
								}
							}));
			break;
		}

	}

	// get current world
	public BaseRectangle currentWorld() {
		// The same page entity is returned whatever page is showing.
		return mPages;
	}

	public boolean hasSelectedItem() {
		return (getSelectedItem() >= 0);// -1: no cell selected
	}

	public int getCurrentWorldIndex() {
		return currentWorld;
	}

	public int getSelectedItem() {
		return mPages.getSeletedItem();
	}

	public void setPathList(String[] paths) {
		this.paths = paths;
		// Page 0 is loaded, so this is meant for the initial setup while currentWorld is 0.
		mPages.loadPage(0, totalItems, paths);
	}

	public void setPathForm(String form) {
		setPathForm(form, 0);
	}

	public void setPathForm(String form, int start) {
		paths = new String[totalItems];
		for (int i = 0; i < paths.length; i++) {
			// Paths are the form followed by an index; for example, form "a" with start 1 gives
			// "a1", "a2" and so on.
			paths[i] = form + (i + start);
		}
		mPages.loadPage(0, totalItems, paths);
	}
}
