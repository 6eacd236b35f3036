/*
 * A path segment whose form sprite is driven by a kinematic Box2D body. The constructor stores the
 * world and the fixture definition, then builds the body and a connector that copies the body's
 * position and rotation onto the form on each physics step.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BodyPathItem extends PathItem {

	protected Body body;
	protected PhysicsWorld physicsWorld;
	protected FixtureDef fixtureDef;

	public BodyPathItem(VertexBufferObjectManager vbom, PhysicsWorld pw, FixtureDef fixtureDef) {
		super(vbom);
		physicsWorld = pw;
		this.fixtureDef = fixtureDef;
		// Runs after the fields are set because createBody reads them. Subclasses override it, and
		// form must already exist at this point.
		createBody();
	}


	@Override
	protected void createForm() {
		form = new Sprite(0, 0, 200, 200, resourcesManager.circle_region, vbom);
		attachChild(form);
	}
	protected void createBody() {

		body = PhysicsFactory.createCircleBody(physicsWorld, form, BodyType.KinematicBody, fixtureDef);
		body.setUserData("circle");

		System.out.println("circlebody created" + body.getUserData());

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body, true, true));

	}
	@Override
	protected void shuffleForm() {

	}
	public Body getBody() {
		return body;
	}


}
