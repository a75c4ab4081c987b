/*
 * Builds an options dialog as a sprite: the dialog box with a close button, a title, labels and
 * two two-tile toggles as children, attached to a caller-given anchor. The caller sets the toggle
 * tiles with setSndBtnState and registers the toggles and close button with a scene, whose touch
 * listener handles the taps.
 */
package com.obtaro.common.menu;

import com.obtaro.common.util.MUtil;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class OptionDialog extends Sprite {

	public AnimatedSprite toggleSndOption, toggleMusicOption;
	public Sprite closeBtn;
	/**
	 * Set to false at construction; nothing in this class changes it afterward.
	 */
	public boolean isShowing;

	public OptionDialog(Rectangle anchor, int CAMERA_WIDTH, int CAMERA_HEIGHT,
			TextureRegion dialogBoxTexture, TextureRegion optionRegion,
			TextureRegion soundOptLabelRegion,
			TextureRegion sndeffectLabelRegion,
			TextureRegion bgmusicOptLabelRegion,
			TiledTextureRegion sndOptTexture,
			TiledTextureRegion musicOptTexture, TextureRegion closeBtnRegion) {

		// mWidth and mHeight are known only after super() has run with the texture, which is why
		// the placement comes after it. For example, a 480x800 camera and a 400x300 box give (40,
		// 1050).
		super(0, 0, dialogBoxTexture);
		// centered horizontally, placed one screen below the camera
		this.setPosition((CAMERA_WIDTH - this.mWidth) / 2, CAMERA_HEIGHT
				+ (CAMERA_HEIGHT - this.mHeight) / 2);

		this.closeBtn = new Sprite(412, -17, closeBtnRegion);
		this.attachChild(this.closeBtn);

		// options title
		Sprite title = new Sprite(139, 16, optionRegion);
		this.attachChild(title);
		MUtil.alignCenterX(title, this.mWidth);

		// sound, music
		Sprite soundLabel = new Sprite(24, 66, soundOptLabelRegion);
		Sprite sndEffectLabel = new Sprite(61, 119, sndeffectLabelRegion);
		Sprite musicLabel = new Sprite(61, 184, bgmusicOptLabelRegion);
		this.attachChild(soundLabel);
		this.attachChild(sndEffectLabel);
		this.attachChild(musicLabel);

		this.toggleSndOption = new AnimatedSprite(331, 101, sndOptTexture);
		this.toggleMusicOption = new AnimatedSprite(331, 172, musicOptTexture);

		this.attachChild(this.toggleSndOption);
		this.attachChild(this.toggleMusicOption);

		// Attaching to the anchor makes the dialog's position relative to the anchor, not to the
		// scene.
		anchor.attachChild(this);
		this.isShowing = false;
	}

	/**
	 * Only switches toggles to tile 1 (off); a toggle already on tile 1 is never set back to tile
	 * 0 here.
	 */
	public void setSndBtnState(boolean isSoundOn, boolean isMusicOn) {
		if (!isSoundOn) {
			this.toggleSndOption.setCurrentTileIndex(1);
		}
		if (!isMusicOn) {
			this.toggleMusicOption.setCurrentTileIndex(1);
		}
	}

	/**
	 * The close button is registered along with the toggles so that the scene's listener also
	 * receives its taps.
	 */
	public void regisTouchAreaToScene(Scene mMenuScene) {
		mMenuScene.registerTouchArea(this.toggleSndOption);
		mMenuScene.registerTouchArea(this.toggleMusicOption);
		mMenuScene.registerTouchArea(this.closeBtn);
	}
}
