// Stand-in for AndEngine GLES1's IShape: an entity with a size that can be touched and collide.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IShape extends IEntity, Scene.ITouchArea {
	public float getWidth();
	public float getHeight();
	public float getWidthScaled();
	public float getHeightScaled();
	public boolean collidesWith(IShape pOtherShape);
}
