// Stand-in for AndEngine GLES1's PathModifier: moves along a path's points, an equal share of the time per segment.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class PathModifier extends EntityModifier {
	private final Path mPath;
	private final IPathModifierListener mPathListener;
	private int mWaypoint = -1;

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pPathListener) {
		super(pDuration, null);
		mPath = pPath;
		mPathListener = pPathListener;
	}

	@Override
	protected void onStarted(final IEntity pEntity) {
		mPathListener.onPathStarted(this, pEntity);
	}

	/** Waypoint i is the segment from point i to point i + 1; each segment passed is started and finished. */
	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercent, final float[] pValues) {
		final int segments = mPath.mCount - 1;
		// Segments share the time equally in this stub, unlike AndEngine, which gives each segment
		// a share in proportion to its length.
		final int segment = Math.min((int) (pPercent * segments), segments - 1);
		while (mWaypoint < segment) {
			if (mWaypoint >= 0) {
				mPathListener.onPathWaypointFinished(this, pEntity, mWaypoint);
			}
			mPathListener.onPathWaypointStarted(this, pEntity, ++mWaypoint);
		}
		final float t = pPercent * segments - segment;
		final float[] x = mPath.mX, y = mPath.mY;
		pEntity.setPosition(x[segment] + (x[segment + 1] - x[segment]) * t, y[segment] + (y[segment + 1] - y[segment]) * t);
		if (pPercent >= 1) {
			mPathListener.onPathWaypointFinished(this, pEntity, segment);
			mPathListener.onPathFinished(this, pEntity);
		}
	}

	@Override
	public void reset() {
		super.reset();
		mWaypoint = -1;
	}

	public static class Path {
		private final float[] mX, mY;
		private int mCount;

		public Path(final int pLength) {
			mX = new float[pLength];
			mY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mX[mCount] = pX;
			mY[mCount] = pY;
			mCount++;
			return this;
		}
	}

	public static interface IPathModifierListener {
		public void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		public void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
