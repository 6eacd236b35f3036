/*
 * A ring-shaped special segment whose sprite follows a kinematic Box2D circle body, with a hidden
 * dynamic disc pinned at its centre by a motorless revolute joint. sleep and wakeUp turn both
 * sprites and both bodies off and on together, so Path can keep every special item in the scene
 * and activate just one.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.ixlario.linegame.constants.ColorConstants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class RingPathItem extends BodyPathItem {
	protected Sprite obstacleSprite;
	protected Body obstacleBody;
	public RingPathItem(VertexBufferObjectManager pvbom,PhysicsWorld pPhysics,FixtureDef pfixtureDef) {
		super(pvbom, pPhysics,pfixtureDef);
		// Runs after super(...) returns, because the joint it builds ties the obstacle to body;
		// the colour set next replaces the yellow set inside createObstacleBody.
		createObstacleBody();
		if (obstacleSprite!=null) {
			obstacleSprite.setColor(ColorConstants.c3);
		}
	}

	protected void createJoint() {
		 jointSprite = new Sprite(0,0,70,70, resourcesManager.circle_region, vbom);
		    jointSprite.setTag(1);
		    form.attachChild(jointSprite);
		    // The joint sits 35 px below the top edge, inside the ring's outline, instead of on
		    // the edge.
		    jointSprite.setPosition(form.getWidth()/2,form.getHeight()-35);
	}

	protected void createBody(){
		System.out.println("xax createbody");
		// Radius 200 matches the 400-wide form, lifted by 200 because the form is anchored at its
		// bottom edge.
		body = BodyGenerator.createCircleBodyWithOffset(physicsWorld, form, BodyDef.BodyType.KinematicBody, fixtureDef,200f,0,200);
		body.setUserData("path");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body, true, true));
	}

	protected void createObstacleBody() {
		
		// A 260 px disc at local y 400, the top of the 400 px ring, kept invisible.
		obstacleSprite = new Sprite(0, 400, 260, 260, resourcesManager.circle_region, vbom);

		attachChild(obstacleSprite);
		obstacleBody = PhysicsFactory.createCircleBody(physicsWorld, obstacleSprite, BodyDef.BodyType.DynamicBody,
		        PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
		obstacleBody.setUserData("obstacle");
		obstacleSprite.setColor(Color.YELLOW);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacleSprite, obstacleBody, true, true));
		obstacleSprite.setVisible(false);
		
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		 
		// With enableMotor false, the disc turns freely about its own centre while the ring body
		// carries it.
		revoluteJointDef.initialize(body, obstacleBody, obstacleBody.getWorldCenter());
		revoluteJointDef.enableMotor = false;
		physicsWorld.createJoint(revoluteJointDef);
	
	
	
	
	}

	@Override
	protected void createForm() {
		form = new Sprite(0, 0,400, 400, resourcesManager.ring_region,vbom);
		form.setAnchorCenter(0.5f, 0);
		attachChild(form);

	}



	/**
	 * Deactivated Box2D bodies leave the simulation, so a sleeping item neither moves nor
	 * collides.
	 */
	public void sleep() {
		form.setIgnoreUpdate(true);
		form.setVisible(false);
		body.setActive(false);
		obstacleBody.setActive(false);
		obstacleSprite.setVisible(false);
		obstacleSprite.setIgnoreUpdate(true);
	}

	/**
	 * The obstacle sprite is not made visible here, so it stays hidden after waking unless a
	 * subclass shows it.
	 */
	public void wakeUp() {
		form.setIgnoreUpdate(false);
		form.setVisible(true);
		body.setActive(true);
		obstacleBody.setActive(true);
		obstacleSprite.setIgnoreUpdate(false);
	}



}
