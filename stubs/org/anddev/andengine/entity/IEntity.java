// Stand-in for AndEngine GLES1's IEntity: a node of the scene tree (see Entity).
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	public void onUpdate(float pSecondsElapsed);
	public float getX();
	public float getY();
	public void setPosition(float pX, float pY);
	public void setPosition(IEntity pOtherEntity);
	public void setScale(float pScale);
	public void setColor(float pRed, float pGreen, float pBlue);
	public float getAlpha();
	public void setAlpha(float pAlpha);
	public boolean isVisible();
	public void setVisible(boolean pVisible);
	public IEntity getParent();
	public void setParent(IEntity pParent);
	public int getChildCount();
	public IEntity getChild(int pIndex);
	public void attachChild(IEntity pEntity);
	public boolean detachChild(IEntity pEntity);
	public void registerEntityModifier(IEntityModifier pEntityModifier);
	public void clearEntityModifiers();
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	/** A point of this entity's own space in the root's space, through every parent's position and scale. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY);
	public float[] convertSceneToLocalCoordinates(float pX, float pY);
}
