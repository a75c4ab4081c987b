// Stand-in for AndEngine GLES1's Text: a string in a Font, sized by measuring it with the font's Paint.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {
	protected final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		updateText(pText);
		setScaleCenter(mWidth / 2, mHeight / 2);
	}

	public String getText() { return mText; }

	/** One line per '\n': the width is the widest line's, the height a line height per line. */
	protected void updateText(final String pText) {
		mText = pText;
		final String[] lines = pText.split("\n");
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, mFont.measureText(line));
		}
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}
}
