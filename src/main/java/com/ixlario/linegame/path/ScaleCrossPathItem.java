/*
 * Swaps the squares of ScaleRectanglesPathItem for a star of four thin bars that cross at the
 * middle of the form and grow and shrink forever. The bars have no physics body. They are listed
 * in sprites so the inherited sleep and wakeUp can handle them.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixlario.linegame.constants.ColorConstants;

import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class ScaleCrossPathItem extends ScaleRectanglesPathItem {

	public ScaleCrossPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld physicsworld, FixtureDef fixtureDef) {
		super(vbom, physicsworld, fixtureDef);
	}

	@Override
	protected void createMultipleObstacles() {
		sprites = new ArrayList<Sprite>();
		float size =2.5f;
		int jmax = 4;
		for (int j = 0; j < jmax; j++) {
			obstacleSprite = new Sprite(200, 250, 5, 150,
					resourcesManager.square_region, vbom);
			// Turning each bar by j*45 gives 0, 45, 90 and 135 degrees, which makes eight evenly
			// spaced arms around the centre.
			obstacleSprite.setRotation(j * 45);
			form.attachChild(obstacleSprite);
			obstacleSprite.setColor(ColorConstants.c3);

			sprites.add(obstacleSprite);

			// Scale runs from 1.25 to 2.5 and back, taking 2 seconds each way. A bar 150 long
			// therefore swings between 187.5 and 375.
			SequenceEntityModifier sequence = new SequenceEntityModifier(
					new ScaleModifier(2f, size * .5f, size,
							EaseCircularOut.getInstance()),

					new ScaleModifier(2f, size, size * .5f,
							EaseCircularOut.getInstance()));

			LoopEntityModifier loop = new LoopEntityModifier(sequence, -1);

			obstacleSprite.registerEntityModifier(loop);

		}
	}

}
