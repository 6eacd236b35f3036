package com.ixlario.linegame.path;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.Constants;
import org.andengine.util.math.MathUtils;

public class BodyGenerator {

	/**
	 * Builds a circle body centred on the shape, with the circle fixture shifted by the offset,
	 * all given in pixels.
	 */
	public static final Body createCircleBodyWithOffset(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef, float pRadius, float offsetX, float offsetY) {
		/* First we create a body definition. */
		final BodyDef circleBodyDef = new BodyDef();
		/* We set the body's type. */
		circleBodyDef.type = pBodyType;

		/* Calculate position of body. */

		final float[] sceneCenterCoordinates = pShape.getSceneCenterCoordinates();
		final float centerX = sceneCenterCoordinates[Constants.VERTEX_INDEX_X];
		final float centerY = sceneCenterCoordinates[Constants.VERTEX_INDEX_Y];
		// Pixels become metres by dividing by the default ratio; the result must match the ratio
		// the PhysicsConnector uses.
		circleBodyDef.position.x = centerX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		circleBodyDef.position.y = centerY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

		circleBodyDef.angle = MathUtils.degToRad(0f);

		/* Now we create the body in the PhysicsWorld. */
		final Body circleBody = pPhysicsWorld.createBody(circleBodyDef);

		/* Create a circle from the given radius. */
		final CircleShape circlePoly = new CircleShape();
		// pFixtureDef is changed: its shape now points at this circle, which is disposed below, so
		// a caller that reuses the def must set a new shape.
		pFixtureDef.shape = circlePoly;

		final float radius = pRadius / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		circlePoly.setRadius(radius);
		// The local fixture position is the offset alone, since the body already sits at the centre.
		circlePoly.setPosition(new Vector2(offsetX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, offsetY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));

		circleBody.createFixture(pFixtureDef);

		/* Destroy the circle shape. */
		circlePoly.dispose();

		return circleBody;
	}
	/**
	 * Box body centred on the shape, whose fixture rectangle is shifted by the offset; sizes and
	 * offsets are in pixels and scaled by pPixelToMeterRatio.
	 */
	public static final Body createBoxBodyAtOffset(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef, float pPixelToMeterRatio, float pWidth, float pHeight, float pOffsetX, float pOffsetY) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;

		/* Calculate position of body. */
		final float[] sceneCenterCoordinates = pShape.getSceneCenterCoordinates();
		final float centerX = sceneCenterCoordinates[Constants.VERTEX_INDEX_X];
		final float centerY = sceneCenterCoordinates[Constants.VERTEX_INDEX_Y];

		bodyDef.position.x = centerX / pPixelToMeterRatio;
		bodyDef.position.y = centerY / pPixelToMeterRatio;

		/* Now we create the body in the PhysicsWorld. */
		final Body offsetBody = pPhysicsWorld.createBody(bodyDef);

		/* Calculate the coordinates for the PolygonShape. */

		final PolygonShape polyShape = new PolygonShape();
		// Sets pFixtureDef.shape to a polygon that is disposed after use, so the def is left
		// holding a disposed shape.
		pFixtureDef.shape = polyShape;

		final float halfWidth = pWidth / pPixelToMeterRatio / 2;
		final float halfHeight = pHeight / pPixelToMeterRatio / 2;

		final float offsetX = pOffsetX / pPixelToMeterRatio;
		final float offsetY = pOffsetY / pPixelToMeterRatio;

		// Vertices wind counter-clockwise, as Box2D requires; with ratio 32, width 400 and offset
		// 250 the half-width is 6.25 and the y offset is about 7.81.
		final Vector2[] vertices = { new Vector2(halfWidth + offsetX, -halfHeight + offsetY), new Vector2(halfWidth + offsetX, halfHeight + offsetY), new Vector2(-halfWidth + offsetX, halfHeight + offsetY), new Vector2(-halfWidth + offsetX, -halfHeight + offsetY)};

		polyShape.set(vertices);

		/* Add the fixture to the body. */
		offsetBody.createFixture(pFixtureDef);

		/* Destroy the polygonShape. */
		polyShape.dispose();

		return offsetBody;
	}

	/**
	 * Isosceles triangle filling the sprite's bounds: apex at top centre, base along the bottom
	 * edge.
	 */
	public static Body createTriangleBody(final PhysicsWorld pPhysicsWorld, final Sprite pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float halfWidth = pAreaShape.getWidth() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final float halfHeight = pAreaShape.getHeight() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

		final float top = halfHeight;
		final float bottom = -halfHeight;
		final float left = -halfWidth;
		final float right = halfWidth;

		final Vector2[] vertices = {
								 new Vector2(0, top), new Vector2(right, bottom), new Vector2(left, bottom)
		};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pAreaShape, vertices, pBodyType, pFixtureDef);
	}
	/**
	 * Eight-point star outline; the coordinates are fractions times 10, used directly as
	 * body-local values and not scaled by sprite size. A Box2D polygon must be convex, so the star
	 * is built as a fan of triangles from its centre, one fixture each.
	 */
	public static Body createComplexBody(final PhysicsWorld pPhysicsWorld, final Sprite pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {

		int height, width;
		width = 10;
		height = 10;
		System.out.println("create vertices");
		final Vector2[] vertices = {
				new Vector2(-0.398438f*width,0.007812f*height),
				new Vector2(-0.113281f*width,0.109375f*height),
				new Vector2(0.003906f*width,0.386719f*height),
				new Vector2(0.109375f*width,0.117188f*height),
				new Vector2(0.378906f*width,0.023438f*height),
				new Vector2(0.109375f*width,-0.109375f*height),
				new Vector2(0.003906f*width,-0.398438f*height),
				new Vector2(-0.113281f*width,-0.109375f*height)
		};
		System.out.println("created vertices");

		final Body starBody = PhysicsFactory.createPolygonBody(pPhysicsWorld, pAreaShape, new Vector2[] { new Vector2(0, 0), vertices[vertices.length - 1], vertices[0] }, pBodyType, pFixtureDef);
		final PolygonShape triangle = new PolygonShape();
		pFixtureDef.shape = triangle;
		for (int i = 1; i < vertices.length; i++) {
			triangle.set(new Vector2[] { new Vector2(0, 0), vertices[i - 1], vertices[i] });
			starBody.createFixture(pFixtureDef);
		}
		triangle.dispose();
		return starBody;
	}

}
