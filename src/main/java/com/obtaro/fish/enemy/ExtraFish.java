package com.obtaro.fish.enemy;

import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class ExtraFish extends EnemyFish {

	private boolean isAppeared;
	@Override
	protected void assginInfo(int type) {
		switch (type) {
		case 1:
			xStartCollideCheck = 30;
			yIndex = 120;
			collideWidthCheck = 69;
			collideHeightCheck = 35;
			break;
		case 2:
			collideWidthCheck = 73;
			yIndex = 76;
			collideHeightCheck = 50;
			xStartCollideCheck = 80;
			break;
		default:
			xStartCollideCheck = 20;
			yIndex = 78;
			collideWidthCheck = 35;
			collideHeightCheck = 79;
			break;
		}
		velX = 50;
		velY = 12;
	}

	public ExtraFish(int type, float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(type, pX, pY, pTextureRegion);
		this.type = Fish.F_EXTRA;		
		isAppeared = false;
	}
	
	// Places the fish just outside the left or right edge at a random height
	public void appear(int camW, int camH) {
		float pX;
		// random(0, 1) returns 0 or 1, so either side is equally likely.
		if (MathUtils.random(0, 1) > 0.5f) {
			// The right side sits 50 px past the camera edge. The left side is one width off
			// screen, so the fish starts hidden either way.
			pX = camW + 50;
		} else {
			pX = -mWidth;
		}

		// Keeps at least one fish height above and two below within the camera height.
		float pY = MathUtils.random(mHeight, camH - mHeight * 2);

		setPosition(pX, pY);
		// Never reset, so it stays true once the fish has appeared.
		isAppeared = true;
	}
	
	public boolean isAppeared(){
		return isAppeared;
	}

}
