/*
 * Replaces the parent's diamond grid with seven round obstacles. Each is a dynamic circle body
 * pinned to the path body by a revolute joint. The sprites and bodies are added to the shared
 * lists that the parent's sleep and wakeUp walk, so every obstacle made here must go into both
 * lists.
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
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MultipleCirclesPathItem extends MultipleSquaresPathItem {

	public MultipleCirclesPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld pw, FixtureDef fixtureDef) {
		super(vbom, pw, fixtureDef);
		
	}
	@Override
	protected void createMultipleObstacles(){

		sprites = new ArrayList<Sprite>();
		bodies = new ArrayList<Body>();
		float ydif;
		int jmax;
		for(int i=0;i<3;i++){
			// The middle column sits 50 less in y and holds three circles, while the outer columns
			// hold two. In the middle, y is 370, 510 and 650; at the sides it is 420 and 560.
			if(i==1){ydif = -50;
			jmax = 3;
			}
			else{
				ydif = 0;
				jmax = 2;
			}

			for(int j=0;j<jmax;j++){
				obstacleSprite = new Sprite(i*120-120,j*140+420+ydif, 70, 70, resourcesManager.circle_region, vbom);
				attachChild(obstacleSprite);

				// A fresh fixture definition (density 5, elasticity 0.5, friction 0.5) is used
				// instead of the path's, and the radius comes from the 70-pixel sprite.
				obstacleBody = PhysicsFactory.createCircleBody(physicsWorld, obstacleSprite, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
				
				obstacleBody.setUserData("obstacle");
				obstacleSprite.setColor(ColorConstants.c3);
				physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacleSprite, obstacleBody, true, true));
				
				final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
				revoluteJointDef.initialize(body, obstacleBody, obstacleBody.getWorldCenter());
				revoluteJointDef.enableMotor = false;
				physicsWorld.createJoint(revoluteJointDef);
				
				sprites.add(obstacleSprite);
				bodies.add(obstacleBody);
				
			}			
		}		
	}

}
