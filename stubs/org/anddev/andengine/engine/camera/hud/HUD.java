// Stand-in for AndEngine GLES1's HUD: a scene held by the camera, updated and touched before the game scene.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() {
		setBackgroundEnabled(false);
	}
}
