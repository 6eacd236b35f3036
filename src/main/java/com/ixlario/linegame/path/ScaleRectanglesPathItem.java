/*
 * Builds a rectangular path piece with three squares that pulse in size forever. The form is 400
 * by 500, anchored at its bottom centre, and has a kinematic box body tagged "path". The
 * constructor calls createMultipleObstacles straight after the superclass constructor, so form
 * must exist by then, and subclasses change the decoration by overriding it. The squares get no
 * physics body because createObstacleBody is empty. sleep and wakeUp hide or show the form and
 * every sprite in sprites and pause or resume their updates.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixlario.linegame.constants.ColorConstants;

import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class ScaleRectanglesPathItem extends RectangleRingPathItem {
	protected ArrayList<Sprite> sprites;

	public ScaleRectanglesPathItem(VertexBufferObjectManager vbom,
			PhysicsWorld physicsworld, FixtureDef fixtureDef) {
		super(vbom, physicsworld, fixtureDef);
		createMultipleObstacles();
	}

	protected void createMultipleObstacles() {

		sprites = new ArrayList<Sprite>();
		int size =3;
		int jmax = 3;
		for (int j = 0; j < jmax; j++) {
			// For j = 0, 1 and 2 the centres are (80, 140), (200, 240) and (320, 340), a diagonal
			// running up the form.
			obstacleSprite = new Sprite(j * 120 + 80, j * 100 + 140, 50, 50,
					resourcesManager.square_region, vbom);
			form.attachChild(obstacleSprite);
			obstacleSprite.setColor(ColorConstants.c3);

			sprites.add(obstacleSprite);
			// Scale runs from 1.5 to 3 and back, taking 2 seconds each way, so a 50-pixel square
			// ranges from 75 to 150 pixels.
			SequenceEntityModifier sequence = new SequenceEntityModifier(
					new ScaleModifier(2f, size * .5f, size,
							EaseCircularOut.getInstance()),

					new ScaleModifier(2f, size, size * .5f,
							EaseCircularOut.getInstance()));

			LoopEntityModifier loop = new LoopEntityModifier(sequence, -1);

			obstacleSprite.registerEntityModifier(loop);

		}

	}

	@Override
	protected void createBody() {

		// The values 400 and 500 repeat the form's size, and 250 is half its height. This matches
		// the bottom anchor, as in StarObstacleItem.
		body = BodyGenerator.createBoxBodyAtOffset(physicsWorld, form,
				BodyDef.BodyType.KinematicBody, fixtureDef, PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 400, 500, 0,
				250);
		body.setUserData("path");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(form, body,
				true, true));

	}

	@Override
	protected void createForm() {
		form = new Sprite(0, 0, 400, 500, resourcesManager.rectangle_region,
				vbom);
		form.setAnchorCenter(.5f, 0.f);
		attachChild(form);

	}

	@Override
	protected void createObstacleBody() {

	}

	@Override
	public void sleep() {
		form.setIgnoreUpdate(true);
		form.setVisible(false);
		// Ignoring updates on this item also skips its children, so the pulse modifiers stop until
		// wakeUp.
		setIgnoreUpdate(true);

		for (Sprite sprite : sprites) {
			sprite.setVisible(false);
			sprite.setIgnoreUpdate(true);
		}

	}

	@Override
	public void wakeUp() {
		form.setIgnoreUpdate(false);
		form.setVisible(true);
		setIgnoreUpdate(false);
		for (Sprite sprite : sprites) {
			sprite.setVisible(true);
			sprite.setIgnoreUpdate(false);
		}
	}

	/**
	 * This returns the live list and not a copy.
	 */
	public ArrayList<Sprite> getSprites() {
		return sprites;
	}

}
