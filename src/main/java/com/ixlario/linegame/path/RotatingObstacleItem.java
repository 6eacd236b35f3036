/*
 * Builds a round path piece with one bar across its top that a motor turns. The form is 300 by 300
 * and anchored at its bottom centre. createBody gives the form a kinematic circle body tagged
 * "path". createObstacleBody then adds a dynamic bar tagged "obstacle" and pins it to that body
 * with a motor, so it needs body to exist first. sleep and wakeUp hide or show both parts and
 * switch both bodies off or on.
 */
package com.ixlario.linegame.path;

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

public class RotatingObstacleItem extends RingPathItem {

	private Rectangle obstacleRectangle;

	public RotatingObstacleItem(VertexBufferObjectManager vbom,
			PhysicsWorld physicsworld, FixtureDef fixtureDef) {
		super(vbom, physicsworld, fixtureDef);
	}

	protected void createForm() {
		form = new Sprite(0, 0, 300, 300, resourcesManager.big_circle_region,
				vbom);
		form.setAnchorCenter(.5f, 0.f);
		attachChild(form);
	}

	protected void createBody() {
		// Radius 150 is half the 300 width. Unlike StarObstacleItem, the offset is zero on both
		// axes. A kinematic body does not react to forces, so the motor torque turns the bar and
		// leaves the ring still.
		body = BodyGenerator.createCircleBodyWithOffset(physicsWorld, form,
				BodyDef.BodyType.KinematicBody, fixtureDef, 150, 0, 0);

		body.setUserData("path");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body,
				true, true));
	}

	@Override
	protected void createObstacleBody() {
		// The centre at x 0, y 300 puts the bar on the top of the ring, and the joint pivots at
		// this centre.
		obstacleRectangle = new Rectangle(0, 300, 300, 10, vbom);

		obstacleRectangle.setColor(ColorConstants.c3);
		attachChild(obstacleRectangle);
		obstacleBody = PhysicsFactory.createBoxBody(physicsWorld,
				obstacleRectangle, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
		obstacleBody.setUserData("obstacle");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				obstacleRectangle, obstacleBody, true, true));

		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(body, obstacleBody,
				obstacleBody.getWorldCenter());

		revoluteJointDef.enableMotor = true;
		// The motor aims for -1 rad/s, which is clockwise, with torque capped at 100.
		revoluteJointDef.motorSpeed = -1;

		revoluteJointDef.maxMotorTorque = 100;
		physicsWorld.createJoint(revoluteJointDef);
	}

	@Override
	public void sleep() {
		form.setIgnoreUpdate(true);
		form.setVisible(false);
		body.setActive(false);
		obstacleBody.setActive(false);
		obstacleRectangle.setIgnoreUpdate(true);
		obstacleRectangle.setVisible(false);
	}

	@Override
	public void wakeUp() {
		form.setIgnoreUpdate(false);
		form.setVisible(true);
		body.setActive(true);
		obstacleBody.setActive(true);
		obstacleRectangle.setIgnoreUpdate(false);
		obstacleRectangle.setVisible(true);
	}

}
