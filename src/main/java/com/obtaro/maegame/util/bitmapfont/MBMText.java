package com.obtaro.maegame.util.bitmapfont;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Text drawn with a bitmap font: one glyph sprite per character, side by side.
 */
public class MBMText extends Entity {
	private MBitmapFont font;

	public MBMText(float pX, float pY, String text, MBitmapFont font) {
		super(pX, pY);
		this.font = font;
		setText(text);
	}

	public void setText(String text) {
		detachChildren();
		float x = 0;
		for (int i = 0; i < text.length(); i++) {
			AnimatedSprite glyph = font.createGlyph(x, text.charAt(i));
			glyph.setAlpha(getAlpha());
			attachChild(glyph);
			x += glyph.getWidth();
		}
	}

	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		// Passed down, so the glyphs fade with the text.
		for (int i = 0; i < getChildCount(); i++) {
			getChild(i).setAlpha(pAlpha);
		}
	}
}
