/*
 * Static helpers for AndEngine entities: centring sprites and text horizontally within a given
 * width, centring a sprite in a box, tinting entities from a fixed palette of Android colour ints,
 * and hiding or freezing entities. The colour helpers convert each packed colour's red, green and
 * blue bytes to the 0 to 1 floats that Entity.setColor takes.
 */
package com.obtaro.common.util;

import android.graphics.Color;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;

public class MUtil
{
	/**
	 * Palette of 18 packed colour ints; setColor(Entity) picks one at random and setColorByIndex
	 * reads by position, so valid indices run 0 to 17.
	 */
	public static final int[] COLOR = {
		Color.BLACK,
		Color.RED,
		Color.MAGENTA,
		Color.GREEN, 
		Color.BLUE, 
		Color.rgb(128, 0, 0), // Maroon
		Color.rgb(128, 0, 128), // Puple
		Color.rgb(0, 128, 0), // Green
		Color.rgb(128, 128, 0), // Olive
		Color.rgb(0, 0, 128), // Navy
		Color.rgb(0, 128, 128), // Teal
		Color.rgb(255, 102, 0),
		Color.rgb(255, 51, 0),
		Color.rgb(255, 0, 102),
		Color.rgb(255, 153, 0),
		Color.rgb(0, 153, 51), 		
		Color.rgb(192, 192, 192),
		Color.rgb(128, 128, 128)
	};
	
	public static void alignCenterX(float x0, BaseSprite mEntity, float cameraWidth) {
		// Offsets x0 by half the spare width and keeps y: camera width 720, sprite width 100 and
		// x0 0 give x 310.
		mEntity.setPosition(x0 + (cameraWidth - mEntity.getWidth()) / 2,
				mEntity.getY());
	}
	
	public static void alignCenterX(float x0, Text mEntity, float cameraWidth) {
		mEntity.setPosition(x0+(cameraWidth-mEntity.getWidth())/2, mEntity.getY());
	}
	
	
	public static void alignCenterX(BaseSprite mEntity, float cameraWidth) {
		alignCenterX(0, mEntity,cameraWidth);
	}
	
	public static void alignCenterX(Text mEntity, float cameraWidth) {
		alignCenterX(0,mEntity, cameraWidth);
	}
	
	public static void centerEntity(BaseSprite mEntity, float width, float height) {		
		mEntity.setPosition((width - mEntity.getWidth()) / 2,
				(height - mEntity.getHeight()) / 2);
	}
	

	public static void setColor(Entity mEntity) {

		int index = MathUtils.random(0, COLOR.length-1);
		int color = COLOR[index];
	
		setColor(mEntity, color);
	}

	public static void setColor(Entity mEntity, int color) {
		// Alpha is left unchanged; for example rgb(255,102,0) becomes 1, 0.4, 0.
		mEntity.setColor(Color.red(color) / 255f, Color.green(color) / 255f,
				Color.blue(color) / 255f);
	}
	
	public static void setColorByIndex(Entity mEntity, int index) {
		int color = COLOR[index];

		mEntity.setColor(Color.red(color) / 255f, Color.green(color) / 255f,
				Color.blue(color) / 255f);
	}
	
	public static void visibleEntity(Entity mEntity) {
		mEntity.setVisible(true);
	}
	
	public static void invisibleEntity(Entity mEntity) {
		mEntity.setVisible(false);
	}
	
	public static void unfreezeEntity(Entity mEntity) {
		visibleEntity(mEntity);
		mEntity.setIgnoreUpdate(false);
	}
	
	/**
	 * Hides the entity and also stops its per-frame updates until unfreezeEntity reverses both.
	 */
	public static void freezeEntity(Entity mEntity) {
		invisibleEntity(mEntity);
		mEntity.setIgnoreUpdate(true);
	}
}
