/*
 * Three runs, each with a chosen special item forced into slot 10 by Drive.place: the rotating
 * ball, the moving rectangles and the star. Each time, Drive.toEntry brings the ball to the item's
 * entry; the ball is then steered and released, and the test checks when the run is lost. The
 * first run waits at the entry until the swinging ball ends it. The second crosses the bars one by
 * one and is still lost on the sideways slot after them. The third goes round the star's arm and
 * survives.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ixlario.linegame.object.Cursor;
import com.ixlario.linegame.path.MovingRectanglesPathItem;
import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.path.PathItem;
import com.ixlario.linegame.path.RingPathItem;
import com.ixlario.linegame.path.RotatingBallObstacleItem;
import com.ixlario.linegame.path.StarObstacleItem;
import com.ixlario.linegame.scene.GameScene;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObstacleHitTest {

	@Test
	public void obstaclesEndTheRunEvenOnAPlainSegmentAndTheStarHoldsOnlyItsArms() throws Exception {
		Player p = Drive.play();
		GameScene game = (GameScene) p.scene();
		Path path = Runs.field(game, "path");
		Cursor cursor = Runs.field(game, "cursor");
		// The item is placed before the line is built, because the line is read from the joints
		// the item sets.
		Drive.place(path, RotatingBallObstacleItem.class);
		List<float[]> line = Drive.line(path, 10);
		// line.get(10) is slot 9's joint, where slot 10 begins.
		float[] entry = line.get(10);
		List<float[]> route = Drive.toEntry(p, line);
		// The ball waits at the ring's mouth, on slot 9's joint; the swinging ball comes down to it.
		Drive.moveTo(p, route, entry[0], entry[1] + 20);
		Drive.release(p, route);
		// The ball is left touching slot 9's joint, so the loss that follows comes from the
		// obstacle, not from leaving the path.
		assertTrue(cursor.getHitbox().collidesWith(path.getPathItems()[9].getJointSprite()));
		// 600 frames of 1/60 s each is ten seconds.
		assertTrue(Drive.lostWithin(p, game, 600));

		game = Drive.again(p);
		path = Runs.field(game, "path");
		cursor = Runs.field(game, "cursor");
		PathItem[] items = path.getPathItems();
		Drive.place(path, MovingRectanglesPathItem.class);
		// Rebuilds slot 11 until its form is turned 90 degrees either way, so the slot after the
		// box runs sideways.
		do {
			Drive.buildAt(path, 11);
		} while (Math.abs(Math.round(items[11].getForm().getRotation())) != 90);
		line = Drive.line(path, 11);
		entry = line.get(10);
		// Gives +1 or -1, the side slot 11 turns to, read from the x of its two ends.
		float side = Math.signum(line.get(12)[0] - line.get(11)[0]);
		List<Sprite> bars = ((MovingRectanglesPathItem) items[10]).getSprites();
		route = Drive.toEntry(p, line);
		// Bar k sweeps 55 + 120 k to 105 + 120 k up the box: the ball waits below it until it
		// moves away, then crosses.
		for (int k = 0; k < 4; k++) {
			Drive.moveTo(p, route, entry[0], entry[1] + 30 + 120 * k);
			Drive.release(p, route);
			Sprite bar = bars.get(k);
			// Tracks the bar's horizontal distance from the entry each frame. Once that distance
			// is at least 120 px and still growing, the bar is moving away and the ball may cross.
			float last = Math.abs(bar.getSceneCenterCoordinates()[0] - entry[0]);
			for (int f = 0; f < 600; f++) {
				p.run(1 / 60.0);
				float now = Math.abs(bar.getSceneCenterCoordinates()[0] - entry[0]);
				if (now >= 120 && now > last) {
					break;
				}
				last = now;
			}
			float[] ball = cursor.getHitbox().getSceneCenterCoordinates();
			// The finger was lifted by release, so the ball is pressed again before it is dragged.
			p.touch(MotionEvent.ACTION_DOWN, ball[0], ball[1]);
			p.run(1 / 60.0);
			// Targets just past bar k's sweep: 125 + 120 k for the lower three (125, 245, 365),
			// and 452 for the last.
			Drive.moveTo(p, route, entry[0], entry[1] + (k < 3 ? 125 + 120 * k : 452));
		}
		// The top bar's sweep reaches into slot 11, which turns sideways from the box's top joint.
		Drive.moveTo(p, route, entry[0] + 30 * side, entry[1] + 452);
		Drive.release(p, route);
		assertFalse(Runs.<Boolean>field(game, "isGameOver"));
		// The ball rests on slot 11's form and the run is not lost yet, so the loss that follows
		// comes while the ball is on that plain slot.
		assertTrue(cursor.getHitbox().collidesWith(items[11].getForm()));
		assertTrue(Drive.lostWithin(p, game, 600));

		game = Drive.again(p);
		path = Runs.field(game, "path");
		PathItem star = Drive.place(path, StarObstacleItem.class);
		route = Drive.toEntry(p, Drive.line(path, 10));
		// obstacleSprite is declared on RingPathItem, so the star's field is read through that
		// class.
		Field obstacle = RingPathItem.class.getDeclaredField("obstacleSprite");
		obstacle.setAccessible(true);
		float[] c = ((Sprite) obstacle.get(star)).getSceneCenterCoordinates();
		// Round the left arm, whose tip is 127 px out, into the gap above it.
		Drive.moveTo(p, route, c[0] - 60, c[1] - 110);
		Drive.moveTo(p, route, c[0] - 145, c[1] - 20);
		Drive.moveTo(p, route, c[0] - 145, c[1] + 30);
		Drive.moveTo(p, route, c[0] - 60, c[1] + 40);
		Drive.release(p, route);
		// The ball sits in the gap beside the arm for a full second without a loss.
		assertFalse(Drive.lostWithin(p, game, 60));
	}
}
