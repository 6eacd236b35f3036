/*
 * Builds a three-by-three grid of dynamic circle obstacles pinned to the path body, as its parent
 * does, but each circle's sprite also fades in and out forever. The fade changes only the sprite's
 * alpha, so the physics body stays in the world and keeps colliding even while the circle cannot
 * be seen. The inherited constructor calls this method after the path body exists.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.ixlario.linegame.constants.ColorConstants;

import java.util.ArrayList;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BlinkingCirclesPathItem extends MultipleCirclesPathItem {

	public BlinkingCirclesPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld pw, FixtureDef fixtureDef) {
		super(vbom, pw, fixtureDef);
		
	}
	@Override
	protected void createMultipleObstacles(){

		sprites = new ArrayList<Sprite>();
		bodies = new ArrayList<Body>();
		// Columns loop to the literal 3 rather than jmax, so jmax sets only the rows: x runs -120,
		// 0, 120 and y runs 380, 500, 620, giving nine 80-pixel circles.
		int jmax = 3;
		
		for(int i=0;i<3;i++){			

			for(int j=0;j<jmax;j++){
				obstacleSprite = new Sprite(i*120-120,j*120+380, 80, 80, resourcesManager.circle_region, vbom);
				attachChild(obstacleSprite);
				
				obstacleBody = PhysicsFactory.createCircleBody(physicsWorld, obstacleSprite, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
								
				obstacleBody.setUserData("obstacle");
				obstacleSprite.setColor(ColorConstants.c3);
				
				// One cycle takes two seconds: alpha goes from 0 to 1 over one second, then from 1
				// back to 0, and the loop count of -1 repeats it without end.
				SequenceEntityModifier sequence = new SequenceEntityModifier(
						new AlphaModifier(1, 0, 1),
						new AlphaModifier(1, 1, 0));
				LoopEntityModifier loop = new LoopEntityModifier(sequence, -1);
				obstacleSprite.registerEntityModifier(loop);
				
				physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacleSprite, obstacleBody, true, true));
				
				final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
				// The anchor is the circle's own centre, so the circle stays fixed relative to the
				// path body but can still spin, because the motor is off.
				revoluteJointDef.initialize(body, obstacleBody, obstacleBody.getWorldCenter());
				revoluteJointDef.enableMotor = false;
				physicsWorld.createJoint(revoluteJointDef);
				
				sprites.add(obstacleSprite);
				bodies.add(obstacleBody);
				
			}			
		}		
	}

}
