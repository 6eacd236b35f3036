/*
 * Checks that colour schemes open one per thousand metres in total. With 6999 m, schemes 0 to 6
 * are open and scheme 7 stays locked. A tap on a locked scheme shows a dialog that OK closes, and
 * the page arrow steps through 0, 4 and 8 and then wraps to 0. One more metre opens scheme 7 and
 * lets it be chosen.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixlario.linegame.object.ColorPreviewSprite;
import com.ixlario.linegame.object.ColorSchemes;
import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.object.MenuButton;
import com.ixlario.linegame.prefs.RecordPreferences;
import com.ixlario.linegame.prefs.UIPreferences;
import com.ixlario.linegame.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsUnlockTest {

	/** Checks the page of four from scheme first: open up to scheme lastOpen, with its colours. */
	private void assertPage(Player player, int first, int lastOpen) {
		for (int i = 0; i < 4; i++) {
			// The page's four scheme buttons are the scene's children 3 to 6. An open scheme shows
			// its colour preview, a locked one shows its icon.
			MenuButton button = (MenuButton) player.scene().getChildByIndex(3 + i);
			ColorPreviewSprite preview = (ColorPreviewSprite) button.getBackgroundSprite().getLastChild();
			// Example: page 4 with lastOpen 6 opens schemes 4, 5 and 6 and locks 7.
			boolean open = first + i <= lastOpen;
			assertEquals("scheme " + (first + i), open, preview.isVisible());
			assertEquals(!open, button.getIconSprite().isVisible());
			for (int c = 0; open && c < 5; c++) {
				assertEquals(new ColorSchemes().getColorSchemes().get(first + i).getColors().get(c),
						preview.getChildByIndex(c).getColor());
			}
		}
	}

	private void openOptions(Player player) {
		player.run(0.8);
		player.tap(340, 410);
		player.run(0.8);
	}

	@Test
	public void schemesOpenPerThousandMetresAndPagesWrap() {
		// 6999 is one short of 7000, the total that opens scheme 7.
		RuntimeEnvironment.getApplication().getSharedPreferences("record", 0).edit().putFloat("total", 6999).commit();
		Player player = new Player();
		openOptions(player);
		assertPage(player, 0, 6);
		// (400, 80) is the next-page arrow.
		player.tap(400, 80);
		player.run(0.6);
		assertPage(player, 4, 6);

		CustomDialog dialog = (CustomDialog) player.scene().getLastChild();
		player.tap(340, 210); // scheme 7, locked below 7000 m
		assertTrue(dialog.isShown());
		player.run(0.6);
		float[] ok = dialog.getPositiveButton().getSceneCenterCoordinates();
		player.tap(ok[0], ok[1]);
		player.run(0.6);
		assertFalse(dialog.isShown());
		// A closed dialog has its background scaled to zero in x.
		assertEquals(0, dialog.getBackgroundSprite().getScaleX(), 0);

		player.tap(400, 80);
		// Page 8 with lastOpen 6 shows all four schemes locked.
		assertPage(player, 8, 6);
		player.tap(400, 80);
		assertPage(player, 0, 6);

		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.run(0.2);
		assertTrue(player.scene() instanceof MainMenuScene);

		// Adds 1 m through RecordPreferences, bringing the total to 7000.
		RecordPreferences.getInstance().addToTotalMeters(1);
		openOptions(player);
		player.tap(400, 80);
		player.run(0.6);
		assertPage(player, 4, 7);
		player.tap(340, 210);
		// The tap on scheme 7 now stores it as the chosen scheme.
		assertEquals(7, UIPreferences.getInstance().load());
	}
}
