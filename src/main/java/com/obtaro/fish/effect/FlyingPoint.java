/*
 * A pooled score label that flies from a fish toward the point (476, 32) plus an offset, fading to
 * 0.3 alpha on the way. The constructor registers it in GameActivity.flyingPoints. reuse takes the
 * first entry of flyingPointsToReuse, unfreezes it and starts a new flight. When the move ends,
 * removeFromScene freezes it and moves it from the active list back to the reuse list.
 */
package com.obtaro.fish.effect;

import com.obtaro.common.util.MUtil;
import com.obtaro.fish.GameActivity;
import com.obtaro.fish.fish.Fish;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.modifier.IModifier;

public class FlyingPoint extends ChangeableText {

	public FlyingPoint(Font pFont) {
		// The text buffer holds 7 characters, so the score string must fit within 7.
		super(0, 0, pFont, "", 7);
		GameActivity.flyingPoints.add(this);
	}

	public static FlyingPoint reuse(Fish node, int score, float pX, float pY) {
		// Callers must ensure the reuse pool is non-empty before calling.
		FlyingPoint mScore = GameActivity.flyingPointsToReuse.remove(0);
		MUtil.unfreezeEntity(mScore);
		mScore.clearEntityModifiers();

		mScore.fly(node, score, pX, pY);

		GameActivity.flyingPoints.add(mScore);
		return mScore;
	}

	private void removeFromScene() {
		MUtil.freezeEntity(this);
		GameActivity.flyingPoints.remove(this);
		GameActivity.flyingPointsToReuse.add(this);
	}

	public void fly(Fish node, int point, float dX, float dY) {

		this.setText(point + "");
		// Starts the label at the fish's current position.
		this.setPosition(node);

		this.clearEntityModifiers();
		MUtil.setColor(this);
		
		final float dx = 476 - mX;
		final float dy = 32 - mY;
		// Duration is the distance to (476, 32) at 200 px/s, ignoring dX and dY. For example, from
		// (176, 432) the distance is 500, giving 2.5 s.
		final float moveTime = (float) Math.sqrt(dx * dx + dy * dy) / 200;
		this.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(
				moveTime, mX, 476 + dX, mY, 32 + dY, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						// The alpha fade has the same duration, so the label is pooled as both
						// end.
						removeFromScene();
					}

				}), new AlphaModifier(moveTime,1f, 0.3f)));
	}

}
