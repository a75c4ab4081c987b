/*
 * Shared game constants: screen sizes, life and score rules, the animation frame time, item type
 * ids, and speeds and base times. CAMERA_WIDTH and CAMERA_HEIGHT are not final, so other code may
 * reassign them; they start at the landscape size.
 */
package com.obtaro.fish.constant;

public class M {
	public static int CAMERA_WIDTH = 720; 
	public static int CAMERA_HEIGHT = 480;
	public static final int ORGIN_WIDTH = 480;
	public static final int ORGIN_HEIGHT = 720;
	public static final int PORTRAIL_WIDTH = 480;
	public static final int PORTRAIL_HEIGHT = 720;
	public static final int LANSCAPE_WIDTH = 720;
	public static final int LANSCAPE_HEIGHT = 480;
	public static final int BASE_LIFE = 3;
	public static final int ADD_LIFE_SCORE_RANGER = 800;
	/**
	 * Frame duration passed to animate() by Tree and WalkingAnimal, in milliseconds per frame.
	 */
	public static final int ANIMATE = 200;
	public static final int STAR_FISH = 0;
	public static final int BOMB = 3;
	public static final int SHIELD = 2;
	public static final int JELLY_FISH = 4;
	public static final int ONE_LIFE = 1;
	public static final int POISON_FISH = 5;
	public static final float[] VEL = {20f, 20f, 20f};
	public static final float JELLFISH_VEL = 25f;
	public static final int[] BASE_TIME = {5, 30, 60, 7, 30 , 10};
	public static final int MAX_LEVEL = 15;
	public static final int STATUS_COLOR = 0xFF66CC00;
	
}
