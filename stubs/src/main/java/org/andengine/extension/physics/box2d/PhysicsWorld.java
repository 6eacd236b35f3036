// Stand-in for AndEngine's PhysicsWorld over libGDX's Box2D World: as an update handler it steps
// the world by the seconds elapsed (8 velocity and 8 position iterations), then moves each
// connected shape to its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 8;

	private final World world;
	private final PhysicsConnectorManager physicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		world = new World(pGravity, pAllowSleep);
	}

	public World getWorld() {
		return world;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		world.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		for (final PhysicsConnector connector : physicsConnectorManager) {
			connector.onUpdate();
		}
	}

	@Override
	public void reset() {
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return physicsConnectorManager;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		physicsConnectorManager.add(pPhysicsConnector);
	}

	public Body createBody(final BodyDef pDef) {
		return world.createBody(pDef);
	}

	public Joint createJoint(final JointDef pJointDef) {
		return world.createJoint(pJointDef);
	}

	public void destroyBody(final Body pBody) {
		world.destroyBody(pBody);
	}

	public void destroyJoint(final Joint pJoint) {
		world.destroyJoint(pJoint);
	}

	public void setContactListener(final ContactListener pListener) {
		world.setContactListener(pListener);
	}

	public void dispose() {
		world.dispose();
	}
}
