// Stand-in for AndEngine's LoopEntityModifier: repeats a modifier the given number of times, or
// forever with -1.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier modifier;
	private final int loopCount;
	private int loops;

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		modifier = pEntityModifier;
		loopCount = pLoopCount;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float left = pSecondsElapsed;
		while (!isFinished() && left > 0) {
			final float used = modifier.onUpdate(left, pEntity);
			left -= used;
			if (!modifier.isFinished()) {
				break;
			}
			loops++;
			if (!isFinished()) {
				modifier.reset();
			}
			if (used == 0) {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return loopCount != LOOP_CONTINUOUS && loops >= loopCount;
	}

	@Override
	public void reset() {
		loops = 0;
		modifier.reset();
	}
}
