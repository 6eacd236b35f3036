/*
 * Stores colour scheme 3 before launch. It then checks that the splash shows first and that the
 * main menu replaces it within 0.2 s, painted with that scheme's first colour.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlario.linegame.object.ColorSchemes;
import com.ixlario.linegame.scene.MainMenuScene;
import com.ixlario.linegame.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsTheSplashThenTheMenuInTheStoredScheme() {
		// The preferences file and the key are both named colorscheme; mode 0 is private.
		RuntimeEnvironment.getApplication().getSharedPreferences("colorscheme", 0).edit().putInt("colorscheme", 3).commit();
		Player player = new Player();
		assertTrue(player.activity.getEngine().getScene() instanceof SplashScene);

		player.run(0.2);
		assertTrue(player.activity.getEngine().getScene() instanceof MainMenuScene);
		// A fresh ColorSchemes supplies the expected colour, so the check holds whatever colours
		// scheme 3 has.
		assertEquals(new ColorSchemes().getColorSchemes().get(3).getColors().get(0),
				player.activity.getEngine().getScene().getBackground().getColor());
	}
}
