// Stand-in for AndEngine GLES1's ITextureAtlasSource: a picture of a size placed at a position in an atlas.
package org.anddev.andengine.opengl.texture.source;

public interface ITextureAtlasSource {
	public int getWidth();
	public int getHeight();
	public int getTexturePositionX();
	public int getTexturePositionY();
	public void setTexturePositionX(int pX);
	public void setTexturePositionY(int pY);
}
