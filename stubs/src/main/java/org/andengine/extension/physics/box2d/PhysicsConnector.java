// Stand-in for AndEngine's PhysicsConnector: after each physics step it moves the shape to its
// body (position = body position x 32, rotation from the body's angle).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.IShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector {
	private final IShape shape;
	private final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		shape = pShape;
		body = pBody;
		updatePosition = pUpdatePosition;
		updateRotation = pUpdateRotation;
	}

	public IShape getShape() {
		return shape;
	}

	public Body getBody() {
		return body;
	}

	public void onUpdate() {
		if (updatePosition) {
			final Vector2 position = body.getPosition();
			shape.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (updateRotation) {
			shape.setRotation(-MathUtils.radToDeg(body.getAngle()));
		}
	}
}
