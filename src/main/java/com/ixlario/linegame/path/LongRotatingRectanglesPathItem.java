/*
 * Adds two long, thin bars to the path's form, each spinning a full turn every two seconds in a
 * loop, with the two turning in opposite directions. They carry no physics bodies.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixlario.linegame.constants.ColorConstants;

import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LongRotatingRectanglesPathItem extends ScaleRectanglesPathItem {

	public LongRotatingRectanglesPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld pw, FixtureDef fixtureDef) {
		super(vbom, pw, fixtureDef);
	}
	@Override
	protected  void createMultipleObstacles(){

		sprites = new ArrayList<Sprite>();
		
		int jmax = 2;
		int d = 1;
		for(int j=0;j<jmax;j++){
			// The sign flips before it is used, so bar 0 turns to -360 degrees and bar 1 turns to
			// +360.
			d = d*-1;
			obstacleSprite = new Sprite(j*120+140,j*200+150, 260, 30, resourcesManager.square_region, vbom);
			form.attachChild(obstacleSprite);
			
			obstacleSprite.setColor(ColorConstants.c3);
			sprites.add(obstacleSprite);
			LoopEntityModifier loop = new LoopEntityModifier(new RotationModifier(2, 0, d*360),-1);
			obstacleSprite.registerEntityModifier(loop);
		}
	}

}
