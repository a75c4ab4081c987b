/*
 * A speech bubble that pops up above the player fish with one of three animated tips attached as
 * children. Both show methods make it visible and place it 20 pixels above the player. They then
 * freeze every tip and unfreeze one. The bubble scales in over 0.3 s, holds for 1.5 s and scales
 * out over 0.3 s. showNext shows the current tip and then advances the counter. show replays the
 * tip that showNext displayed last.
 */
package com.obtaro.fish.effect;

import com.obtaro.common.util.MUtil;
import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BubbleDialog extends Sprite {

	public static final int TIP_1 = 0;
	public static final int TIP_2 = 1;
	public static final int TIP_3 = 2;
	public static final int TIP_4 = 3;

	/**
	 * Only three tips exist; TIP_4 is never an index, only the counter's final state.
	 */
	private AnimatedSprite[] tip = new AnimatedSprite[3];
	private int currentTip;

	public BubbleDialog(TextureRegion pTextureRegion,
			TiledTextureRegion... pTiledTextureRegions) {
		super(0, 0, pTextureRegion);
		for (int i = 0; i < tip.length; i++) {
			// The constructor needs at least three tiled regions, since index i reads
			// pTiledTextureRegions[i].
			tip[i] = new AnimatedSprite(0, 0, pTiledTextureRegions[i]);
			MUtil.centerEntity(tip[i], mWidth, mHeight);
			tip[i].setAlpha(0.8f);
			this.attachChild(tip[i]);
			MUtil.freezeEntity(tip[i]);
		}
		// Starts hidden, with every tip frozen until a show call.
		MUtil.invisibleEntity(this);

		currentTip = TIP_1;
		// Matches the 0.7 peak that the ScaleModifier reaches.
		this.setScale(0.7f);
	}

	public void showNext(Fish player) {
		MUtil.visibleEntity(this);
		this.setPosition(player.getX(), player.getY() - 20);
		for (int i = 0; i < tip.length; i++) {
			MUtil.freezeEntity(tip[i]);
		}
		// Only the current tip animates; the others stay frozen. Past the last tip, the last stays.
		MUtil.unfreezeEntity(tip[Math.min(currentTip, TIP_3)]);
		this.clearEntityModifiers();
		this.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.3f, 0f, 0.7f),
				new DelayModifier(1.5f),new ScaleModifier(0.3f, 0.7f,0f)));
		currentTip++;
		// After the third call the counter reaches 3 and stays there, so later calls keep showing
		// tip index 2.
		if(currentTip > TIP_3) {
			currentTip = TIP_4;
		}
	}

	public void show(Fish player) {
		MUtil.visibleEntity(this);
		this.setPosition(player.getX(), player.getY() - 20);
		for (int i = 0; i < tip.length; i++) {
			MUtil.freezeEntity(tip[i]);
		}
		// Before any showNext call this yields index 0, the first tip.
		MUtil.unfreezeEntity(tip[Math.max(TIP_1, currentTip -1)]);
		this.clearEntityModifiers();
		this.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.3f, 0f, 0.7f),
				new DelayModifier(1.5f),new ScaleModifier(0.3f, 0.7f,0f)));
	}
}
