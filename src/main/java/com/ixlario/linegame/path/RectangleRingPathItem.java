/*
 * A square-ring variant of RingPathItem with a rectangle-ring sprite, a kinematic box body and a
 * hidden box-shaped obstacle pinned by a motorless revolute joint, switched on and off by the same
 * sleep and wakeUp pattern.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class RectangleRingPathItem extends RingPathItem {
	
	public RectangleRingPathItem(VertexBufferObjectManager vbom, PhysicsWorld pPhysics, FixtureDef fixturedef) {
		super(vbom, pPhysics, fixturedef);
	}
	protected void createJoint() {
		 jointSprite = new Sprite(0,0,70,70, resourcesManager.circle_region, vbom);
		    jointSprite.setTag(1);
		    form.attachChild(jointSprite);
		    // The joint sits 20 px below the top edge of the 400 px frame instead of on it.
		    jointSprite.setPosition(form.getWidth()/2,form.getHeight()-20);
	}
	
	
	protected void createBody(){
		System.out.println("xax createbody");
		// The box is built around the 400 by 400 form and, like the ring's circle, lifted 200 px
		// to the form's centre because the form is anchored at its bottom edge.
		body = BodyGenerator.createBoxBodyAtOffset(physicsWorld, form, BodyDef.BodyType.KinematicBody, fixtureDef,PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,400,400,0,200);
		body.setUserData("path");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body, true, true));
	}
	
	protected void createObstacleBody() {
		
		// A 280 by 270 box at local y 400, the frame's top edge; it starts hidden, and the
		// RingPathItem constructor recolours it after this method returns.
		obstacleSprite = new Sprite(0, 400, 280, 270, resourcesManager.square_region, vbom);

		attachChild(obstacleSprite);
		obstacleBody = PhysicsFactory.createBoxBody(physicsWorld, obstacleSprite, BodyDef.BodyType.DynamicBody,
		        PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
		obstacleBody.setUserData("obstacle");
		obstacleSprite.setColor(Color.YELLOW);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacleSprite, obstacleBody, true, true));
		obstacleSprite.setVisible(false);
		
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		 
		// Anchored at the obstacle's own centre with no motor, so the box turns freely while
		// carried by the frame body.
		revoluteJointDef.initialize(body, obstacleBody, obstacleBody.getWorldCenter());
		revoluteJointDef.enableMotor = false;
		physicsWorld.createJoint(revoluteJointDef);
	
	
	
	
	}
	@Override
	protected void createForm() {
		form = new Sprite(0, 0,400, 400, resourcesManager.rectangle_ring_region,vbom);
		form.setAnchorCenter(0.5f, 0);
		attachChild(form);

	}

	public 	Body getObstacleBody(){
		return obstacleBody;
	}

	
	/**
	 * The same switch as RingPathItem.sleep; the matching wakeUp likewise leaves the obstacle
	 * sprite hidden.
	 */
	public void sleep() {
		form.setIgnoreUpdate(true);
		form.setVisible(false);
		body.setActive(false);
		obstacleBody.setActive(false);
		obstacleSprite.setVisible(false);
		obstacleSprite.setIgnoreUpdate(true);
	}
	
	
	public void wakeUp() {
		form.setIgnoreUpdate(false);
		form.setVisible(true);
		body.setActive(true);
		obstacleBody.setActive(true);
		obstacleSprite.setIgnoreUpdate(false);
		
	}

}
