/*
 * Adds two tall bars to the path's form that slide horizontally between x 50 and 350 in opposite
 * directions, so they meet and part in a loop. They are sprites only, with no physics bodies.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixlario.linegame.constants.ColorConstants;

import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class ClashingLinesPathItem extends ScaleRectanglesPathItem {

	public ClashingLinesPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld pw, FixtureDef fixtureDef) {
		super(vbom, pw, fixtureDef);
	}
	@Override
	protected  void createMultipleObstacles(){

		sprites = new ArrayList<Sprite>();
		int startX = 50;
		int endX = 350;

		int jmax = 2;
		for(int j=0;j<jmax;j++){
			// The second bar swaps its range to run from 350 to 50. The swap is never undone, so
			// any later bar would also run reversed.
			if(j==1){endX = 50;
			startX = 350;
			}
			obstacleSprite = new Sprite(j*120+80,j*260+120, 50, 200, resourcesManager.square_region, vbom);
			form.attachChild(obstacleSprite);

			obstacleSprite.setColor(ColorConstants.c3);
			sprites.add(obstacleSprite);
			// Each leg takes two seconds with a circular ease-out. Once the modifier starts, it
			// replaces the x given to the constructor (80 or 200).
			SequenceEntityModifier sequence = new SequenceEntityModifier(
					new MoveXModifier(2, startX, endX, EaseCircularOut.getInstance()),
					new MoveXModifier(2, endX, startX, EaseCircularOut.getInstance()));
			LoopEntityModifier loop = new LoopEntityModifier(sequence, -1);
			obstacleSprite.registerEntityModifier(loop);
		}
	}
}
