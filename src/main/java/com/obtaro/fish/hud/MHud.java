/*
 * A heads-up display over the game camera holds a background sprite, a colored progress bar, an
 * invisible touch rectangle and three bitmap-text counters for score, life and level. eatFish
 * feeds points into a growth meter split into three equal stages by setMaxPoint, and reports
 * GROW_UP when a stage boundary is crossed or FINISH when the meter is full. resetStatus snaps the
 * meter to the start of the stage that matches the player's type. setMaxPoint must run before
 * eatFish or resetStatus, because both divide by maxPoint. canAddMoreLife grants an extra life
 * each time the score moves far enough past the last grant.
 */
package com.obtaro.fish.hud;

import com.obtaro.common.util.MUtil;
import com.obtaro.fish.constant.M;
import com.obtaro.fish.fish.Fish;
import com.obtaro.fish.fish.Player;
import com.obtaro.maegame.util.bitmapfont.MBMText;
import com.obtaro.maegame.util.bitmapfont.MBitmapFont;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MHud extends HUD {
	public static final int GROW_UP = 0;
	public static final int FINISH = 1;
	private static final int POINT_RATIO = 10;
	private static final int maxStatusBarWidth = 296;

	private Sprite bgSprite;
	private Rectangle pauseBtn;
	private Rectangle statusBar;
	private MBMText scoreText;
	private MBMText lifeText;
	private MBMText levelText;

	// status
	private long score;
	private long lastAddLife;
	private int level;
	private int life;
	private int maxPoint;
	private float status;

	public MHud(TextureRegion bgTexture, MBitmapFont font) {
		bgSprite = new Sprite(0, 0, bgTexture);
		// The bar starts at zero width; eatFish and resetStatus widen it up to maxStatusBarWidth.
		statusBar = new Rectangle(95, 24, 0, 27);
		MUtil.setColor(statusBar, M.STATUS_COLOR);
		pauseBtn = new Rectangle(0, 0, 58, 52);
		// The pause button stays at alpha zero so it is never visible but still receives touches.
		pauseBtn.setAlpha(0);
		scoreText = new MBMText(510, 46, "000", font);
		lifeText = new MBMText(622, 5, "000", font);
		levelText = new MBMText(509, 8, "000", font);

		// Children draw in attach order, so the status bar is drawn under the background sprite.
		attachChild(statusBar);
		attachChild(pauseBtn);
		attachChild(bgSprite);
		attachChild(scoreText);
		attachChild(lifeText);
		attachChild(levelText);

		registerTouchArea(pauseBtn);
		status = 0;
	}

	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		for (int i = 0; i < this.getChildCount(); i++) {
			IEntity child = this.getChild(i);
			// The pause button is skipped so that it stays invisible at any HUD alpha.
			if (!child.equals(pauseBtn)) {
				child.setAlpha(pAlpha);
			}
		}
	}

	public void setMaxPoint(int maxPoint) {
		// The value passed in is one stage, so each third of maxPoint equals it; for example,
		// setMaxPoint(20) gives maxPoint 60.
		this.maxPoint = maxPoint * 3;
	}

	public int eatFish(int point) {
		status += point;

		addPoint(point);

		// The width is the filled fraction of 296 px, capped at the full width; for example,
		// status 30 of 60 gives 148.
		statusBar.setWidth(Math.min(maxStatusBarWidth, status * maxStatusBarWidth / maxPoint));

		if (status >= maxPoint) {
			return FINISH;
		}

		float third = (float) maxPoint / 3;
		// This is true only when this meal moved status from below a boundary to at or above it;
		// for example, with maxPoint 60, going from 18 to 23 crosses 20.
		if (status - point < third && third <= status || status - point < 2 * third && 2 * third <= status) {
			return GROW_UP;
		}
		// -1 means no stage change.
		return -1;
	}

	public void addPoint(int point) {
		// Each point is worth 10 score, so 5 points add 50.
		score += point * POINT_RATIO;
		scoreText.setText(score + "");
	}

	public void resetStatus(Player mPlayer) {
		float third = (float) maxPoint / 3;
		// Any other player type leaves status unchanged.
		switch (mPlayer.getType()) {
		case Fish.F_SMALL:
			status = 0;
			break;
		case Fish.F_MED:
			status = third;
			break;
		case Fish.F_BIG:
			status = 2 * third;
			break;
		}
		statusBar.setWidth(Math.min(maxStatusBarWidth, status * maxStatusBarWidth / maxPoint));
	}

	public void setLevel(int level) {
		this.level = level;
		// The level is stored zero-based and shown one-based.
		levelText.setText((level + 1) + "");
	}

	public int getLevel() {
		return level;
	}

	public void setLife(int life) {
		this.life = life;
		// A negative life is stored as it is but shown as 0.
		lifeText.setText(((life < 0) ? 0 : life) + "");
	}

	public int getLife() {
		return life;
	}

	public void chageLife(int num) {
		life += num;
		lifeText.setText(((life >= 0) ? life : 0) + "");
	}

	public void setScore(long score) {
		this.score = score;
		// Setting the score also resets the baseline for extra-life grants.
		lastAddLife = score;
		scoreText.setText(score + "");
	}

	public long getScore() {
		return score;
	}

	public boolean canAddMoreLife() {
		// The gap must exceed the range strictly, and the baseline moves to the current score, so
		// the next grant needs another full range of score.
		if (score - lastAddLife > M.ADD_LIFE_SCORE_RANGER) {
			lastAddLife = score;
			return true;
		}
		return false;
	}

	public Rectangle getPauseBtn() {
		return pauseBtn;
	}
}
