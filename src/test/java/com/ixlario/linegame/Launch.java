package com.ixlario.linegame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches GameActivity, lets the engine run a few seconds and
 * prints the scene that shows. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Player player = new Player();
		// Printed at once after launch, before any engine time has run.
		System.out.println("Showing: " + player.activity.getEngine().getScene().getClass().getSimpleName());
		// Runs three seconds of engine time.
		player.run(3);
		System.out.println("Showing after 3 s: " + player.activity.getEngine().getScene().getClass().getSimpleName());
	}
}
