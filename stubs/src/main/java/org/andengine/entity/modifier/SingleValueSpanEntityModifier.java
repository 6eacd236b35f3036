// Stand-in for AndEngine's SingleValueSpanEntityModifier: one value from a start to an end over a
// duration, through an ease (linear unless given).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float duration;
	private final float fromValue;
	private final float toValue;
	private final IEaseFunction easeFunction;
	private float secondsElapsed;
	private boolean finished;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		duration = pDuration;
		fromValue = pFromValue;
		toValue = pToValue;
		easeFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (finished) {
			return 0;
		}
		final float used = Math.min(duration - secondsElapsed, pSecondsElapsed);
		secondsElapsed += used;
		final float percentage = secondsElapsed >= duration ? 1 : easeFunction.getPercentage(secondsElapsed, duration);
		onSetValue(pEntity, fromValue + (toValue - fromValue) * percentage);
		finished = secondsElapsed >= duration;
		return used;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		finished = false;
	}
}
