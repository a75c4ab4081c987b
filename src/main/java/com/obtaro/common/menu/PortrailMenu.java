/*
 * A portrait version of MMenu: it sets the camera to M's portrait size, starts the engine in
 * portrait with a fill resolution policy, and adds the portrait background to the shared menu
 * atlas. Its menu-item hook adds nothing.
 */
package com.obtaro.common.menu;

import com.obtaro.fish.constant.M;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public abstract class PortrailMenu extends MMenu {

	@Override
	public Engine onLoadEngine() {
		// The camera fields are set here, before any scene reads them.
		this.CAMERA_WIDTH = M.PORTRAIL_WIDTH;
		this.CAMERA_HEIGHT = M.PORTRAIL_HEIGHT;
		this.mCamera = new Camera(0, 0, this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
				this.mCamera);
		return new Engine(engineOptions);
	}

	@Override
	public void loadMenuSceneItem() {
	}

	@Override
	public void loadBackground() {
		this.menuBgRegion = createTextureRegion("menu/portrail_bg.png",
				this.mCommonMenuTexture);
	}
}
