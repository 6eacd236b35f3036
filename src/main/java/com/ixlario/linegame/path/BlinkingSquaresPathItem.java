/*
 * Places six 50-pixel square sprites on the path's form and makes each fade in and out forever.
 * Unlike the circle variants, no physics bodies are made here, so the squares move only as
 * children of the form.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixlario.linegame.constants.ColorConstants;

import java.util.ArrayList;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BlinkingSquaresPathItem extends ScaleRectanglesPathItem {

	public BlinkingSquaresPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld pw, FixtureDef fixtureDef) {
		super(vbom, pw, fixtureDef);
	}
	@Override
	protected  void createMultipleObstacles(){
		sprites = new ArrayList<Sprite>();

		float x = 0;
		float y = 0;
		// Positions come from the chain of ifs below. If jmax grew past 6, the extra squares would
		// reuse the last position set, (300, 400), because x and y carry over between iterations.
		int jmax = 6;
		for(int j=0;j<jmax;j++){
			if(j==0){x=100; y=200;}
			if(j==1){x=200; y=200;}
			if(j==2){x=200; y=300;}
			if(j==3){x=300; y=300;}
			if(j==4){x=100; y=100;}
			if(j==5){x=300; y=400;}

			obstacleSprite = new Sprite(x, y, 50, 50, resourcesManager.square_region, vbom);
			form.attachChild(obstacleSprite);
			obstacleSprite.setColor(ColorConstants.c3);
			sprites.add(obstacleSprite);
			SequenceEntityModifier sequence = new SequenceEntityModifier(
					new AlphaModifier(1, 0,
							1),
							new AlphaModifier(1, 1,
									0));
			LoopEntityModifier loop = new LoopEntityModifier(sequence, -1);
			obstacleSprite.registerEntityModifier(loop);
		}

	}

}
