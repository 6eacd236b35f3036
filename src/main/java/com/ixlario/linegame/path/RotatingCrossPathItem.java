/*
 * Swaps the pulsing bars of its parent for two long bars that spin forever inside the inherited
 * form, making a turning cross. The bars have no physics body. They are kept in sprites so the
 * inherited sleep and wakeUp can hide them and pause them.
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

public class RotatingCrossPathItem extends ScaleCrossPathItem {

	public RotatingCrossPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld physicsworld, FixtureDef fixtureDef) {
		super(vbom, physicsworld, fixtureDef);
	}

	@Override
	protected void createMultipleObstacles() {
		sprites = new ArrayList<Sprite>();

		int jmax = 2;
		for (int j = 0; j < jmax; j++) {
			// Point 200, 250 is the middle of the inherited 400 by 500 form. After the loop,
			// obstacleSprite holds the last bar.
			obstacleSprite = new Sprite(200, 250, 10, 400,
					resourcesManager.square_region, vbom);
			form.attachChild(obstacleSprite);
			sprites.add(obstacleSprite);
			obstacleSprite.setColor(ColorConstants.c3);
			// Start angles of 0 and 90 keep the bars square to each other. A loop count of -1
			// repeats without end, at one turn every 8 seconds.
			LoopEntityModifier loop = new LoopEntityModifier(
					new RotationModifier(8f, j * 90, j * 90 + 360), -1);
			obstacleSprite.registerEntityModifier(loop);
		}
	}

}
