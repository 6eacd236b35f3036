/*
 * Rebuilds the path slot by slot 420 times, which is 20 laps of its 21 slots, and checks each new
 * slot against the one before it. Each slot must start at the previous joint, and slots 7 to 9
 * have fixed shapes ending at x 240. Other plain slots must not repeat an angle or stack steep
 * angles, must stay inside the walls, and must cross no earlier slot. Whenever slot 10 is next, a
 * special item is drawn, and exactly one item must be visible, held in slot 10.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.path.PathItem;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathPlacementTest {

	@Test
	public void everySegmentIsPlacedByThePathsRules() throws Exception {
		Player p = Drive.play();
		Path path = Runs.field(p.scene(), "path");
		PathItem[] items = path.getPathItems();
		PathItem[] specials = Runs.field(path, "specialItems");
		Field position = Path.class.getDeclaredField("currentPosition");
		position.setAccessible(true);

		// The path is built again slot by slot, 20 rounds of the ring, as the scroll renews it.
		for (int n = 0; n < 420; n++) {
			// A special item is drawn only when slot 10 is the next to build, as Drive.place does.
			if (position.getInt(path) == 10) {
				path.randomizeSpecialItem();
				int awake = 0;
				for (PathItem special : specials) {
					awake += special.getForm().isVisible() ? 1 : 0;
					if (special.getForm().isVisible()) {
						assertSame(special, items[10]);
					}
				}
				assertEquals(1, awake);
			}
			path.createRandomPath(1);
			// The slot just built is the one before currentPosition on the 21-slot ring; for
			// example, position 0 gives slot 20.
			int k = (position.getInt(path) + 20) % 21;
			Sprite form = items[k].getForm();
			Sprite before = items[(k + 20) % 21].getForm();
			float[] start = form.convertLocalCoordinatesToSceneCoordinates(form.getWidth() / 2, 0);
			float[] joint = items[(k + 20) % 21].getJointSprite().getSceneCenterCoordinates();
			// Each slot begins on the previous joint, within 0.01 px.
			assertEquals(joint[0], start[0], 0.01);
			assertEquals(joint[1], start[1], 0.01);
			int angle = Math.round(form.getRotation());
			int last = Math.round(before.getRotation());
			float end = items[k].getJointSprite().getSceneCenterCoordinates()[0];
			// Fixed shapes: slot 7 is straight, slot 8 is sideways and ends at x 240, and slot 9
			// is straight, 100 high, and ends at x 240.
			if (k == 7) {
				assertEquals(0, angle);
			} else if (k == 8) {
				assertEquals(90, Math.abs(angle));
				assertEquals(240, end, 0.01);
			} else if (k == 9) {
				assertEquals(0, angle);
				assertEquals(100, form.getHeight(), 0);
				assertEquals(240, end, 0.01);
			} else if (k != 10) {
				// Angle 0 may repeat; any other angle may follow neither itself nor its mirror,
				// because absolute values are compared.
				assertFalse("same angle " + last + " " + angle, last != 0 && Math.abs(last) == Math.abs(angle));
				// Two slots in a row may not both be at 90 degrees or more.
				assertFalse("two steep " + last + " " + angle, Math.abs(last) >= 90 && Math.abs(angle) >= 90);
				for (float[] corner : new float[][] { { 0, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 } }) {
					float x = form.convertLocalCoordinatesToSceneCoordinates(corner[0] * form.getWidth(), corner[1] * form.getHeight())[0];
					// Every corner must lie between x 1.5 and x 476.
					assertTrue("wall " + x, x > 1.5f && x < 476);
				}
				// Only slots before k - 1 are checked, because the previous slot shares a joint
				// and may touch; for k of 0 or 1 the loop runs zero times.
				for (int j = 0; j < k - 1; j++) {
					assertFalse("crosses slot " + j, form.collidesWith(items[j].getForm()));
				}
			}
		}
	}
}
