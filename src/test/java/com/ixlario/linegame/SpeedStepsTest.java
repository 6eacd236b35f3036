/*
 * Plays a run and sets its distance just either side of each threshold, reading the speed one
 * frame later: 3 below 50 metres, 3.5 from 50, 4 from 150, and 4.5 from 400 and still at 1000,
 * with thin lines turned on past 300. It then follows the line until slot 0's form is moved to y
 * 1000, and checks that the run is alive and that slot 0 came back thin. Last, it presses Back to
 * reach the menu through the loading scene.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.path.PathItem;
import com.ixlario.linegame.scene.GameScene;
import com.ixlario.linegame.scene.LoadingScene;
import com.ixlario.linegame.scene.MainMenuScene;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedStepsTest {

	/** Sets the run's distance and lets one frame pass; returns the speed the scene then scrolls at. */
	private float past(Player p, float metres) throws Exception {
		Runs.setField(p.scene(), "distance", metres);
		// One tick at 60 a second, enough for the scene to act on the new distance once.
		p.run(1 / 60.0);
		return Runs.field(p.scene(), "speed");
	}

	@Test
	public void speedRisesAtEachStepThinLinesFollowAndBackLeavesTheGame() throws Exception {
		Player p = Drive.play();
		GameScene game = (GameScene) p.scene();
		Path path = Runs.field(game, "path");
		List<float[]> line = Drive.line(path, 9);
		Drive.press(p);
		float along = Drive.follow(p, line, 40, 20, 4);

		assertEquals(3f, past(p, 49.9f), 0);
		assertEquals(3.5f, past(p, 50.1f), 0);
		assertEquals("Speed increased!", ShadowToast.getTextOfLatestToast());
		assertEquals(3.5f, past(p, 149.9f), 0);
		assertEquals(4f, past(p, 150.1f), 0);
		assertFalse(path.isAreThinLinesEnabled());
		past(p, 300.1f);
		assertEquals("Thin Lines!", ShadowToast.getTextOfLatestToast());
		assertTrue(path.isAreThinLinesEnabled());
		assertEquals(4f, past(p, 399.9f), 0);
		assertEquals(4.5f, past(p, 400.1f), 0);
		assertEquals(4.5f, past(p, 1000f), 0);
		assertEquals(4, ShadowToast.shownToastCount());

		// Slot 0 falls 1000 below the camera and is built again, thin, after slot 20.
		PathItem first = path.getPathItems()[0];
		Camera camera = p.activity.getEngine().getCamera();
		// The 300-frame cap ends the loop if slot 0 is never moved; the asserts after it then fail
		// instead of the test hanging.
		for (int f = 0; f < 300 && first.getForm().getY() < 1000; f++) {
			along = Drive.follow(p, line, along, 1, 4);
		}
		assertFalse(Runs.<Boolean>field(game, "isGameOver"));
		assertTrue(camera.getCenterY() - 1000 > 900);
		assertEquals(path.getPathItems()[20].getJointSprite().getSceneCenterCoordinates()[1], first.getForm().getY(), 0.01);
		assertEquals(50, first.getForm().getWidth(), 0);
		assertEquals(50, first.getJointSprite().getWidth(), 0);

		int shown = p.activity.getStartAppAd().getShowAdCount();
		int loaded = p.activity.getStartAppAd().getLoadAdCount();
		// Back goes straight to the activity, and the loading scene is current before any Looper
		// time passes.
		p.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(p.scene() instanceof LoadingScene);
		p.run(0.3);
		assertTrue(p.scene() instanceof MainMenuScene);
		assertNull(camera.getHUD());
		assertEquals(240, camera.getCenterX(), 0);
		assertEquals(400, camera.getCenterY(), 0);
		assertEquals(shown + 1, p.activity.getStartAppAd().getShowAdCount());
		assertEquals(loaded + 1, p.activity.getStartAppAd().getLoadAdCount());
	}
}
