/*
 * Lines up four short bars diagonally across the path's form and sweeps each one back and forth
 * between x 50 and 350. The higher a bar sits, the slower it moves. The bars are sprites only.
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

public class MovingRectanglesPathItem extends ScaleRectanglesPathItem {

	public MovingRectanglesPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld pw, FixtureDef fixtureDef) {
		super(vbom, pw, fixtureDef);
		
	}
	@Override
	protected  void createMultipleObstacles(){

		sprites = new ArrayList<Sprite>();
		
		int jmax = 4;
		for(int j=0;j<jmax;j++){
			obstacleSprite = new Sprite(j*120+80,j*120+80, 100, 50, resourcesManager.square_region, vbom);
			form.attachChild(obstacleSprite);
			
			obstacleSprite.setColor(ColorConstants.c3);
			sprites.add(obstacleSprite);
			// Each leg lasts j+1 seconds, so the round trips take 2, 4, 6 and 8 seconds. Once the
			// modifier runs, the starting x of 80, 200, 320 or 440 is replaced by 50.
			SequenceEntityModifier sequence = new SequenceEntityModifier(
					new MoveXModifier(j+1, 50, 350),
					new MoveXModifier(j+1, 350, 50));
			LoopEntityModifier loop = new LoopEntityModifier(sequence, -1);
			obstacleSprite.registerEntityModifier(loop);
		}
	}

}
