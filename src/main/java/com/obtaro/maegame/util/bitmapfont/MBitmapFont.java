package com.obtaro.maegame.util.bitmapfont;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Bitmap font: a tiled region of glyphs and the characters they show, in tile order.
 */
public class MBitmapFont {
	private TiledTextureRegion glyphs;
	private String characters;

	public MBitmapFont(TiledTextureRegion glyphs, String characters) {
		this.glyphs = glyphs;
		this.characters = characters;
	}

	/**
	 * A sprite at (pX, 0) showing the character's tile, on a region of its own.
	 */
	public AnimatedSprite createGlyph(float pX, char c) {
		AnimatedSprite glyph = new AnimatedSprite(pX, 0, glyphs.deepCopy());
		glyph.setCurrentTileIndex(characters.indexOf(c));
		return glyph;
	}
}
