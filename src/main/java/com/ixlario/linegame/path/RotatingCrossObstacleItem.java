/*
 * Builds a round path piece with two bars that are turned by motors near its top edge. The form is
 * 400 by 400 and anchored at its bottom centre. createObstacleBody makes two dynamic bars tagged
 * "obstacle" that follow their bodies through physics connectors. The first bar is pinned to the
 * path body and the second bar to the first, each joint with its own motor. sleep and wakeUp
 * switch the form, the path body and both bars off and on together.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.ixlario.linegame.constants.ColorConstants;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class RotatingCrossObstacleItem extends RingPathItem {

	private Rectangle obstacleRectangle;

	private Rectangle obstacleRectangle2;

	private Body obstacleBody2;

	public RotatingCrossObstacleItem(VertexBufferObjectManager vbom,
			PhysicsWorld physicsworld, FixtureDef fixtureDef) {
		super(vbom, physicsworld, fixtureDef);
	}

	protected void createForm() {
		System.out.println("xax createform");
		form = new Sprite(0, 0, 400, 400, resourcesManager.big_circle_region,
				vbom);
		form.setAnchorCenter(.5f, 0.f);
		attachChild(form);
	}

	@Override
	protected void createObstacleBody() {
		// The centre at x 0, y 400 puts the bar across the top edge of the 400-high form, because
		// the form is anchored at its bottom.
		obstacleRectangle = new Rectangle(0, 400, 400, 10, vbom);

		obstacleRectangle.setColor(Color.BLACK);
		attachChild(obstacleRectangle);
		obstacleRectangle.setColor(ColorConstants.c3);
		// Density 5, elasticity 0.5 and friction 0.5 give a dynamic body, so the joint motor turns
		// it and nothing sets its angle directly.
		obstacleBody = PhysicsFactory.createBoxBody(physicsWorld,
				obstacleRectangle, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
		obstacleBody.setUserData("obstacle");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				obstacleRectangle, obstacleBody, true, true));

		// second obstacle

		obstacleRectangle2 = new Rectangle(0, 400, 400, 10, vbom);

		// The second bar has the same size and place as the first, so both bodies share one world
		// centre and the second joint uses the same pivot.
		obstacleRectangle2.setColor(ColorConstants.c3);
		attachChild(obstacleRectangle2);
		obstacleBody2 = PhysicsFactory.createBoxBody(physicsWorld,
				obstacleRectangle2, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
		obstacleBody2.setUserData("obstacle");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				obstacleRectangle2, obstacleBody2, true, true));

		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// This needs body to exist already. The pivot is the bar's own centre, so the bar spins
		// about its middle.
		revoluteJointDef.initialize(body, obstacleBody,
				obstacleBody.getWorldCenter());

		revoluteJointDef.enableMotor = true;
		// Box2D motor speed is in radians per second and a negative value turns clockwise, so the
		// bar aims for one turn about every 6.3 seconds with torque capped at 100.
		revoluteJointDef.motorSpeed = -1;

		revoluteJointDef.maxMotorTorque = 100;
		physicsWorld.createJoint(revoluteJointDef);

		RevoluteJointDef revoluteJointDef2 = new RevoluteJointDef();
		// This bar is pinned to the first bar and not to the path, so its -1 is relative to that
		// bar. If both motors reach speed, it turns at about -2 rad/s against the path.
		revoluteJointDef2.initialize(obstacleBody, obstacleBody2,
				obstacleBody2.getWorldCenter());

		revoluteJointDef2.enableMotor = true;

		revoluteJointDef2.motorSpeed = -1;

		revoluteJointDef2.maxMotorTorque = 100;
		physicsWorld.createJoint(revoluteJointDef2);
	}

	@Override
	public void sleep() {
		// A deactivated body leaves both the simulation and collisions. The joints stay in place
		// and carry on after wakeUp.
		form.setIgnoreUpdate(true);
		form.setVisible(false);
		body.setActive(false);
		obstacleBody.setActive(false);
		obstacleRectangle.setIgnoreUpdate(true);
		obstacleRectangle.setVisible(false);
		obstacleBody2.setActive(false);
		obstacleRectangle2.setIgnoreUpdate(true);
		obstacleRectangle2.setVisible(false);

	}

	@Override
	public void wakeUp() {
		form.setIgnoreUpdate(false);
		form.setVisible(true);
		body.setActive(true);
		obstacleBody.setActive(true);
		obstacleRectangle.setIgnoreUpdate(false);
		obstacleRectangle.setVisible(true);
		obstacleBody2.setActive(true);
		obstacleRectangle2.setIgnoreUpdate(false);
		obstacleRectangle2.setVisible(true);

	}

}
