/*
 * A ball-shaped special segment: a 300 px circle follows a kinematic body, and a small dynamic
 * ball is swung by a motorised revolute joint around a point 100 px below its start, turning it
 * into a moving obstacle. Unlike the base class, waking this item also shows the ball.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RotatingBallObstacleItem extends RingPathItem {

	public RotatingBallObstacleItem(VertexBufferObjectManager pvbom,PhysicsWorld pPhysics,FixtureDef pfixtureDef) {
		super(pvbom, pPhysics,pfixtureDef);

	}
	
	@Override
	protected void createForm() {
		form = new Sprite(0, 0,300, 300, resourcesManager.big_circle_region,vbom);
		form.setAnchorCenter(0.5f, 0);
		attachChild(form);

	}
	
	protected void createBody(){
		
		// Radius 150 matches the 300-wide form, lifted by 150 because the form is anchored at its
		// bottom edge.
		body = BodyGenerator.createCircleBodyWithOffset(physicsWorld, form, BodyDef.BodyType.KinematicBody, fixtureDef,150f,0,150);
		body.setUserData("path");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body, true, true));
	}
	
	protected void createObstacleBody() {
		
		// An 80 px ball at local y 400, which is 100 px above the joint anchor set below, so it
		// circles at that radius.
		obstacleSprite = new Sprite(0, 400, 80, 80, resourcesManager.circle_region, vbom);

		attachChild(obstacleSprite);
		obstacleBody = PhysicsFactory.createCircleBody(physicsWorld, obstacleSprite, BodyDef.BodyType.DynamicBody,
		        PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
		// No colour is set here; the RingPathItem constructor applies ColorConstants.c3 once this
		// method returns.
		obstacleBody.setUserData("obstacle");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacleSprite, obstacleBody, true, true));
		//Create the joint :
		    
	
	
	    Vector2 pos = obstacleBody.getWorldCenter().cpy();
	    // The anchor is the ball centre moved down 100 px, converted to metres because Box2D
	    // positions are in metres.
	    pos.y = pos.y - (100f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
	    Vector2Pool.recycle(pos);
	    
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		 
		revoluteJointDef.initialize(body, obstacleBody, pos);
		// The motor drives the joint at -200, clockwise in Box2D's sign convention, with torque
		// capped at 200, so the ball is pushed around the anchor.
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = -200f;
		revoluteJointDef.maxMotorTorque = 200f;
		physicsWorld.createJoint(revoluteJointDef);
	
	
	
	
	}

	/**
	 * Also makes the ball visible, which RingPathItem.wakeUp leaves hidden.
	 */
	@Override
	public void wakeUp() {
		form.setVisible(true);
		form.setIgnoreUpdate(false);
		body.setActive(true);
		obstacleBody.setActive(true);
		obstacleSprite.setIgnoreUpdate(false);
		obstacleSprite.setVisible(true);
	}
	
	
	
	

}
