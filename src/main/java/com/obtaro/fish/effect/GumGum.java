/*
 * A pooled sprite effect drawn at double size. It appears at a point, waits 0.2 s, fades out over
 * 0.5 s, then returns itself to the pool. Instances sit in GameActivity.gumGums while showing and
 * in gumGumsToReuse while idle. The constructor and reuse both add to the active list and start
 * the effect through init. removeFromScene runs when the sequence finishes; it hides the sprite,
 * stops its updates and moves it back to the pool.
 */
package com.obtaro.fish.effect;

import com.obtaro.fish.GameActivity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class GumGum extends Sprite {
	private static final float SCALE = 2;

	public GumGum(float pX, float pY,
			TextureRegion mTextureRegion) {
		super(pX, pY, mTextureRegion);
		this.setScale(SCALE);
		
		GameActivity.gumGums.add(this);
		init(pX,pY);
	}
	
	private void init(float pX, float pY) {
		this.visible();
		this.setPosition(pX, pY);

		//Display
		this.show();
	}

	public static GumGum reuse(float pX, float pY) {
		// The pool must be non-empty; the first entry is restarted before it leaves the pool.
		GumGum mGumGum = GameActivity.gumGumsToReuse.get(0);
		mGumGum.init(pX, pY);
		GameActivity.gumGums.add(mGumGum);
		
		GameActivity.gumGumsToReuse.remove(mGumGum);
		return mGumGum;
	}
	
	

	public void addToScene(Scene scene) {
		// Neither the constructor nor reuse attaches the sprite, and removeFromScene never
		// detaches it, so each instance is attached once here.
		scene.attachChild(this);
	}

	private void removeFromScene() {
		invisible();
		GameActivity.gumGums.remove(this);
		GameActivity.gumGumsToReuse.add(this);
	}
	
	private void visible() {
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}

	private void invisible() {
		this.setVisible(false);
		// Ignoring updates keeps modifiers from running while the sprite is pooled.
		this.setIgnoreUpdate(true);
	}

	public void show() {
		// Resets alpha, since the previous run faded it to 0.
		this.setAlpha(1f);
		// The listener fires when the whole sequence ends, 0.7 s after show.
		this.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						removeFromScene();						
					}
				}, new DelayModifier(0.2f), new AlphaModifier(0.5f, 1f,0f)));
	}
}
