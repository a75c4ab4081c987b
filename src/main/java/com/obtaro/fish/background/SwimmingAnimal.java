/*
 * A Fish of type 0 built from the given texture region, with no behavior of its own.
 */
package com.obtaro.fish.background;

import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SwimmingAnimal  extends Fish{
	

	public SwimmingAnimal(float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(0, pX, pY ,pTextureRegion);
	}
}
