/*
 * Builds a round path piece on a static ring body, with a star near its top that spins freely. The
 * form is 340 by 340. The star gets a dynamic body from BodyGenerator.createComplexBody. A joint
 * with no motor pins it to the ring at its own centre, so it turns only when something pushes it.
 * sleep and wakeUp add the star's visibility to whatever the superclass already switches.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class StarObstacleItem extends RingPathItem {

	public StarObstacleItem(VertexBufferObjectManager vbom, PhysicsWorld physicsworld, FixtureDef fixtureDef) {
		super(vbom, physicsworld, fixtureDef);
	}

	@Override
	protected void createForm() {
		form = new Sprite(0, 0, 340, 340, resourcesManager.big_circle_region, vbom);
		form.setAnchorCenter(.5f, 0);
		attachChild(form);
	}

	@Override
	protected void createBody() {
		// A static ring with radius 170, half the 340 form width, so it matches the sprite; it is
		// lifted by 170 because the form is anchored at its bottom edge.
		body = BodyGenerator.createCircleBodyWithOffset(physicsWorld, form, BodyDef.BodyType.StaticBody, fixtureDef, 170, 0, 170);
		body.setUserData("path");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body, true, true));
	}

	@Override
	protected void createObstacleBody() {
		
		// No size is given, so the star takes the texture region's size. Its centre at y 330 sits
		// 10 below the ring's top at 340.
		obstacleSprite = new Sprite(0, 330,  resourcesManager.star_region, vbom);
		
		attachChild(obstacleSprite);
		// This uses the shared fixtureDef, not the density-5 definition that the bar obstacles
		// use.
		obstacleBody = BodyGenerator.createComplexBody(physicsWorld, obstacleSprite, BodyDef.BodyType.DynamicBody,
				fixtureDef);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacleSprite,obstacleBody, true, true));
		obstacleBody.setUserData("obstacle");

		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// The joint needs body, which createBody makes. With no motor or limits set, the star can
		// turn to any angle.
		revoluteJointDef.initialize(body, obstacleBody, obstacleBody.getWorldCenter());
		physicsWorld.createJoint(revoluteJointDef);
		
		
	}

	public void wakeUp() {
		super.wakeUp();
		obstacleSprite.setVisible(true);

	}

	@Override
	public void sleep() {
		super.sleep();
		obstacleSprite.setVisible(false);

	}
}
