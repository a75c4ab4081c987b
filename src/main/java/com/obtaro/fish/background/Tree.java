/*
 * A decorative animated background object. It animates at M.ANIMATE ms per frame, takes a random
 * scale between 1 and 1.5, and is tinted by MUtil.setColor.
 */
package com.obtaro.fish.background;

import com.obtaro.common.DynamicGameObj;
import com.obtaro.common.util.MUtil;
import com.obtaro.fish.constant.M;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Tree extends DynamicGameObj {

	public Tree(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		animate(M.ANIMATE);
		setScale(MathUtils.random(1f, 1.5f));
		MUtil.setColor(this);
	}


}
