package com.obtaro.common.menu;

/**
 * Menu hooks that MMenu calls while it loads
 */
public interface IMMenu
{

	/**
	 * Create the sprites and buttons of the main menu scene
	 */
	public void loadMenuSceneItem();

	/**
	 * Create the background region in the common menu atlas, before it is built
	 */
	public void loadBackground();

}
