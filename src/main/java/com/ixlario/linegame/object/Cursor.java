/*
 * Pairs a tinted animated sprite with a Box2D dynamic body, so the physics world moves the sprite.
 * A hidden 1x1 rectangle is attached at the sprite's center and used as the shape source for the
 * body, so the body is a tiny box rather than the size of the sprite. createForm must run before
 * createBody because the body is built from the hitbox after createForm has attached and placed
 * it.
 */
package com.ixlario.linegame.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.manager.ResourcesManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Cursor extends Entity {
	private VertexBufferObjectManager vbom;
	private boolean isTouched;
	private Rectangle hitbox;
	private Body body;
	private AnimatedSprite form;
	private PhysicsWorld physicsWorld;
	private FixtureDef fixtureDef;

	public Cursor(final VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		this.vbom = vbom;
		// 1x1, so the box body made from it is tiny; hidden, so only the sprite is drawn.
		hitbox = new Rectangle(0, 0, 1, 1, vbom);
		hitbox.setVisible(false);
		this.physicsWorld = physicsWorld;
		this.fixtureDef = fixtureDef;
		createForm();
		createBody();
	}

	private void createForm() {
		// Placed at (240, 940) with a 60x60 size, whatever the texture size.
		form = new AnimatedSprite(240, 940, 60, 60, ResourcesManager
				.getInstance().cursor_region, vbom);
		attachChild(form);
		form.setColor(ColorConstants.c4);
		form.attachChild(hitbox);
		// Child coordinates are relative to the form, so half its width and height, 30 and 30 for
		// the 60x60 form, put the hitbox at its center.
		hitbox.setPosition(form.getWidth() / 2, form.getHeight() / 2);
	}
	
	private void createBody() {
		// A dynamic body is moved by forces and collisions; the caller's fixtureDef supplies its
		// density, friction and restitution.
		body = PhysicsFactory.createBoxBody(physicsWorld, hitbox, BodyDef.BodyType.DynamicBody, fixtureDef);
    	// The two true flags copy both position and rotation from the body each physics step onto
    	// the form, not onto the hitbox, so the sprite follows the body.
    	physicsWorld.registerPhysicsConnector(new PhysicsConnector(form , body, true, true));
	}

	public boolean isTouched() {
		return isTouched;
	}
	
	public Rectangle getHitbox() {
		return hitbox;
	}

	public Body getBody() {
		return body;
	}

	public Sprite getForm() {
		return form;
	}
	
	
}
