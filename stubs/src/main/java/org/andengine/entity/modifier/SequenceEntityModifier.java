// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers in turn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] modifiers;
	private int current;

	/**
	 * No modifiers is accepted and already finished; AndEngine throws instead.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		modifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float left = pSecondsElapsed;
		while (!isFinished()) {
			left -= modifiers[current].onUpdate(left, pEntity);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return current >= modifiers.length;
	}

	@Override
	public void reset() {
		current = 0;
		for (final IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
