// Stand-in for AndEngine GLES1's Entity: position, scale, colour, children, modifiers, update handlers.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mRed = 1, mGreen = 1, mAlpha = 1;
	protected boolean mVisible = true, mIgnoreUpdate;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(final IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getScaleX() { return mScaleX; }
	public void setScaleY(final float pScaleY) { mScaleY = pScaleY; }

	public void setScale(final float pScale) {
		mScaleX = mScaleY = pScale;
	}

	public void setScaleCenter(final float pX, final float pY) {
		mScaleCenterX = pX;
		mScaleCenterY = pY;
	}

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }

	/**
	 * Blue is dropped in this stub, unlike AndEngine, which keeps it with red and green.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
	}

	public float getAlpha() { return mAlpha; }

	/** This entity's own alpha: children keep theirs. */
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

	public IEntity getParent() { return mParent; }
	public void setParent(final IEntity pParent) { mParent = pParent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChild(final int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		while (!mChildren.isEmpty()) {
			detachChild(mChildren.get(mChildren.size() - 1));
		}
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	/**
	 * Only position and scale are applied in this stub; AndEngine also applies each entity's
	 * rotation on the way to the scene.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float x = mX + mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
		final float y = mY + mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		p[0] = mScaleCenterX + (p[0] - mX - mScaleCenterX) / mScaleX;
		p[1] = mScaleCenterY + (p[1] - mY - mScaleCenterY) / mScaleY;
		return p;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Update handlers, then modifiers (a finished one is dropped), then children. Each list is walked on
	 * a copy, and what a listener removes on the way is skipped.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IEntity child : new ArrayList<IEntity>(mChildren)) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}
