package com.obtaro.common;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** this class is used to define all dynamic game object
 *  managing only visibility
 */
public class DynamicGameObj extends AnimatedSprite {

	public DynamicGameObj(float pX, float pY,TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
	    
	/** add instance class to the scene */
	public void addToScene(Scene scene){
		 scene.attachChild(this);
	}
	
	/** set the instance class visible*/
	protected void visible() {
		setVisible(true);
		setIgnoreUpdate(false);
	}
		
	/** set the instance class to be invisible*/
	protected void invisible() {
		// Hidden objects also skip updates, so animation and modifiers pause until visible()
		// restores both flags together.
		setVisible(false);
		setIgnoreUpdate(true);
	}
	    
	
	/** set the instance of the entity to be visible*/
	protected void visibleEntity(final Entity mEntity) {
		mEntity.setVisible(true);
		mEntity.setIgnoreUpdate(false);
	}
	
	
	/** set the instance of the entity to be invisible*/
	protected void invisibleEntity(final Entity mEntity) {
		// Same pairing for any other entity: keep the visibility and update flags in step so a
		// shown entity is never left frozen.
		mEntity.setVisible(false);
		mEntity.setIgnoreUpdate(true);
	}
}
