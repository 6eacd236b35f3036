/*
 * Builds a path segment from a tall rectangle with a grid of diamond obstacles on it. The
 * rectangle's kinematic body carries the segment. Each obstacle is a dynamic box body held to it
 * by a revolute joint, so moving the path body drags the obstacles along, and a connector keeps
 * each sprite on its body. The sprites and bodies lists are filled together. Later, sleep and
 * wakeUp walk both lists to hide or show the segment and to switch its obstacle bodies off or on.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.ixlario.linegame.constants.ColorConstants;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MultipleSquaresPathItem extends RectangleRingPathItem {

	protected ArrayList<Sprite> sprites;
	protected ArrayList<Body> bodies;
	
	public MultipleSquaresPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld pw, FixtureDef fixtureDef) {
		
		super(vbom, pw, fixtureDef);
		
		// Must come after super: the joints need the path body, which the inherited constructor
		// builds through the overridden createBody.
		createMultipleObstacles();

	}

	@Override
	protected void createObstacleBody(){
		
	}
	@Override
	protected void createBody() {
		// The 400-by-500 box is shifted 250 pixels, half its height, along y from the form's scene
		// centre.
		body = BodyGenerator.createBoxBodyAtOffset(physicsWorld, form, BodyType.KinematicBody, fixtureDef,PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,400,500,0,250);
		body.setUserData("path");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body, true, true));
	}
	protected void createMultipleObstacles(){
		sprites = new ArrayList<Sprite>();
		bodies = new ArrayList<Body>();
		float ydif;
		int jmax;
		for(int i=0;i<3;i++){
			// Columns sit at x -120, 0 and 120. The middle column starts 50 less in y and holds
			// four squares (y 350 to 650), while the outer columns hold three each (y 400 to 600),
			// ten in all.
			if(i==1){ydif = -50;
			jmax = 4;
			}
			else{
				ydif = 0;
				jmax = 3;
			}

			for(int j=0;j<jmax;j++){
				obstacleSprite = new Sprite(i*120-120,j*100+400+ydif, 50, 50, resourcesManager.square_region, vbom);
				attachChild(obstacleSprite);

				obstacleBody = PhysicsFactory.createBoxBody(physicsWorld, obstacleSprite, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
				// Turns each square 45 degrees about its own centre so it shows as a diamond. The
				// connector then copies that angle onto the sprite.
				obstacleBody.setTransform(obstacleBody.getPosition(), (float) Math.toRadians(45));
				obstacleBody.setUserData("obstacle");
				obstacleSprite.setColor(ColorConstants.c3);
				physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacleSprite, obstacleBody, true, true));
				
				RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
				revoluteJointDef.initialize(body, obstacleBody, obstacleBody.getWorldCenter());
				revoluteJointDef.enableMotor = false;
				physicsWorld.createJoint(revoluteJointDef);

				sprites.add(obstacleSprite);
				bodies.add(obstacleBody);
			}
		}
	}
	@Override
	protected void createForm() {
		form = new Sprite(0, 0, 400, 500, resourcesManager.rectangle_region, vbom);
		form.setAnchorCenter(0.5f, 0);
		attachChild(form);
	}

	@Override
	public void sleep(){

		form.setIgnoreUpdate(true);
		form.setVisible(false);
		this.setIgnoreUpdate(true);
		for(Sprite sprite: sprites){
			sprite.setVisible(false);
			sprite.setIgnoreUpdate(true);

		}
		// Deactivated bodies drop out of collision and simulation until wakeUp turns them back on.
		for(Body body : bodies){
			body.setActive(false);
		}
	}
	@Override
	public void wakeUp(){
		form.setIgnoreUpdate(false);
		form.setVisible(true);
		this.setIgnoreUpdate(false);
		for(Sprite sprite : sprites){
			sprite.setVisible(true);
			sprite.setIgnoreUpdate(false);				
		}
		for(Body body : bodies){
			body.setActive(true);
		}
	}
}
