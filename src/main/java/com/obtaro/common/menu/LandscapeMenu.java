/*
 * Landscape variant of MMenu. It sets up a fixed landscape camera and engine, and creates its
 * background region in the shared menu atlas.
 */
package com.obtaro.common.menu;

import com.obtaro.fish.constant.M;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public abstract class LandscapeMenu extends MMenu {

	@Override
	public Engine onLoadEngine() {
		// Fixed 720x480 landscape camera, the twin of PortrailMenu's.
		this.CAMERA_WIDTH = M.LANSCAPE_WIDTH;
		this.CAMERA_HEIGHT = M.LANSCAPE_HEIGHT;
		// The camera is created before the engine options because the options take it as their
		// camera.
		this.mCamera = new Camera(0, 0, this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				this.mCamera);
		return new Engine(engineOptions);
	}

	@Override
	public void loadBackground() {
		// Called as the IMMenu background hook, so the region joins mCommonMenuTexture before that
		// atlas is built.
		this.menuBgRegion = createTextureRegion("menu/landscape_bg.png",
				this.mCommonMenuTexture);
	}
}
