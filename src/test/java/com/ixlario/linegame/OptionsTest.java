/*
 * Opens options with 1000 m in total and picks scheme 1. It checks that the background changes at
 * once, that UIPreferences stores the choice, and that the main menu reached by the top-left
 * button uses it.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlario.linegame.object.ColorSchemes;
import com.ixlario.linegame.prefs.UIPreferences;
import com.ixlario.linegame.scene.MainMenuScene;
import com.ixlario.linegame.scene.OptionScene;

import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	@Test
	public void aSchemeChosenInOptionsIsSavedAndShownByTheMenu() {
		// A total of 1000 m opens scheme 1, since schemes open one per thousand metres.
		Runs.prefs("record").edit().putFloat("total", 1000).commit();
		Player player = new Player();
		player.run(0.8);
		// (340, 410) is the options button on the menu; on the options page the same spot is the
		// second scheme button.
		player.tap(340, 410);
		player.run(0.8);
		assertTrue(player.scene() instanceof OptionScene);

		player.tap(340, 410); // scheme 1, open from 1000 m
		Color chosen = new ColorSchemes().getColorSchemes().get(1).getColors().get(0);
		assertEquals(chosen, player.scene().getBackground().getColor());
		// load returns the stored scheme index.
		assertEquals(1, UIPreferences.getInstance().load());

		player.run(0.6);
		// (80, 80) leads back to the menu.
		player.tap(80, 80);
		player.run(0.2);
		assertTrue(player.scene() instanceof MainMenuScene);
		assertEquals(chosen, player.scene().getBackground().getColor());
	}
}
