package com.ixlario.linegame;

import static org.junit.Assert.assertTrue;

import com.ixlario.linegame.object.Cursor;
import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.path.RingPathItem;
import com.ixlario.linegame.path.ScaleRectanglesPathItem;
import com.ixlario.linegame.scene.GameOverScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunLostTest {

	/**
	 * Places a special item of the given type in slot 10, then follows the path into it; returns
	 * how high above its entry the ball was when the run ended.
	 */
	private float lostInside(Player p, Class<?> type) throws Exception {
		Path path = Runs.field(p.scene(), "path");
		Drive.place(path, type);

		List<float[]> line = Drive.line(path, 10);
		Cursor cursor = Runs.field(p.scene(), "cursor");
		Drive.press(p);
		float along = 40;
		float inside = 0;
		// The loop stops after 600 frames at most, so a run that never ends still leaves it.
		for (int f = 0; f < 600 && !Runs.<Boolean>field(p.scene(), "isGameOver"); f++) {
			// This is read before each step, so the value kept comes from just before the step
			// that ended the run.
			inside = cursor.getHitbox().getSceneCenterCoordinates()[1] - line.get(10)[1];
			along = Drive.follow(p, line, along, 1, 5);
		}
		return inside;
	}

	@Test
	public void insideASpecialItemTheBodyHoldsTheBallUntilAnObstacleOrAScalingSquare() throws Exception {
		Player p = Drive.play();
		// Slot 9's joint ends 35 above the entry; past it only the ring's "path" body holds the
		// ball, until the "obstacle" circle at the ring's centre, 130 in radius, touches it.
		float ring = lostInside(p, RingPathItem.class);
		assertTrue("lost at " + ring, ring > 40 && ring < 80);

		// Wait two seconds for the game-over scene, whose again button is at 140,410.
		p.run(2);
		assertTrue(p.scene() instanceof GameOverScene);
		p.tap(140, 410);
		p.run(0.4);
		// The middle square, 240 up the 500 high box and scaled 1.5 to 3 times its 50, ends it.
		float box = lostInside(p, ScaleRectanglesPathItem.class);
		assertTrue("lost at " + box, box > 150 && box < 210);
	}
}
