/*
 * Plays one run end to end with Drive. The finger drags the ball up the path's centre line, and
 * the test checks the distance, the scroll, the HUD text and the ball under the finger. A move to
 * the left edge then loses the run. After that the test checks the background, the sound, the
 * released mouse joint, the stopped camera, and the score saved when the game-over scene shows.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.utils.Array;
import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.manager.ResourcesManager;
import com.ixlario.linegame.object.Cursor;
import com.ixlario.linegame.scene.GameOverScene;
import com.ixlario.linegame.scene.GameScene;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRunTest {

	@Test
	public void theBallFollowsThePathThenLeavesItAndTheRunIsSaved() throws Exception {
		Player p = Drive.play();
		GameScene game = (GameScene) p.scene();
		Camera camera = p.activity.getEngine().getCamera();
		// Before any press the camera is centred at 1200; the scroll adds to this.
		assertEquals(1200, camera.getCenterY(), 0);

		// The line runs through slot 9's joint; 150 steps of 4 px from 40 cover 600 px of it.
		List<float[]> line = Drive.line(Runs.field(game, "path"), 9);
		Drive.press(p);
		// follow returns the length reached, and at turns that length into the finger's last
		// point.
		float[] finger = Drive.at(line, Drive.follow(p, line, 40, 150, 4));
		// The finger rests: the ball settles under it, carried up with the scroll.
		p.run(0.1);
		float distance = Runs.field(game, "distance");
		Cursor cursor = Runs.field(game, "cursor");
		float[] ball = cursor.getHitbox().getSceneCenterCoordinates();
		assertFalse(Runs.<Boolean>field(game, "isGameOver"));
		assertTrue(distance > 4.3f);
		// The camera moves 100 px per metre: at 5 m its centre is 1200 + 500 = 1700, within 1 px.
		assertEquals(1200 + distance * 100, camera.getCenterY(), 1);
		// The HUD text is the rounded distance followed by a space and m; for example, 4.6 gives 5
		// m.
		assertEquals(Math.round(distance) + " m", ((Text) camera.getHUD().getChildByIndex(0)).getText().toString());
		assertEquals(finger[0], ball[0], 1);
		// The ball sits 15 px higher in y than the finger, within 3 px.
		assertEquals(finger[1] + 15, ball[1], 3);

		// Off the path, past the walls: the run is lost and the scroll stops.
		int sounds = ResourcesManager.getInstance().gameoverSound.getPlayCount();
		// x = 0 is the scene's left edge, past the walls.
		p.touch(MotionEvent.ACTION_MOVE, 0, ball[1]);
		p.run(0.3);
		assertTrue(Runs.<Boolean>field(game, "isGameOver"));
		assertEquals(ColorConstants.c5, game.getBackground().getColor());
		assertEquals(sounds + 1, ResourcesManager.getInstance().gameoverSound.getPlayCount());
		// The finger is still down, but the lost run lets go of the ball.
		Array<Joint> joints = new Array<>();
		// With no MouseJoint left in the Box2D world, the drag has ended although no ACTION_UP was
		// sent.
		Runs.<PhysicsWorld>field(game, "physicsWorld").getWorld().getJoints(joints);
		for (Joint joint : joints) {
			assertFalse(joint instanceof MouseJoint);
		}
		float lost = Runs.field(game, "distance");
		float stopped = camera.getCenterY();
		p.run(1);
		// One second later the camera has not moved at all.
		assertEquals(stopped, camera.getCenterY(), 0);
		p.run(0.7);
		assertTrue(p.scene() instanceof GameOverScene);
		// lastscore holds the distance at the moment of the loss, not a later value.
		assertEquals(lost, Runs.prefs("record").getFloat("lastscore", -1), 0);
	}
}
