/*
 * Declares four fixed integer sound IDs, numbered consecutively from zero.
 */
package com.obtaro.common.sound;

public class MS 
{

	//Music and Sounds ID
	public static final int sndGumGum	= 0;
	public static final int sndFinishLevel = 1;
	public static final int sndOver = 2;
	public static final int sndExplosion = 3;

}
