package com.obtaro.common.game;

/**
 * 
 * This interface help to manage all of game, implement it
 */

public interface IMGame
{

	/**
	 * All variables need to initialize must use method to show
	 */
	public void initGame();

	/**
	 * Load all game textures
	 * 
	 */
	public void loadGameTexture();

	/**
	 * Create fonts. Need to set format for each game
	 */
	public void loadFonts();

	/**
	 * All scene must implement
	 */
	public void loadScene();

	/**
	 * All sounds must implement
	 */
	public void loadSounds();

}
