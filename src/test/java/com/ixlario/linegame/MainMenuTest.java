/*
 * Drives the main menu through its touch areas in registration order. Share sends a chooser with a
 * plain-text store link. Play goes through the loading scene to a game scene with a path, a cursor
 * and a zero score, and back from the game returns to the menu. Options also loads through the
 * loading scene.
 */
package com.ixlario.linegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.ixlario.linegame.manager.ResourcesManager;
import com.ixlario.linegame.object.Cursor;
import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.scene.GameScene;
import com.ixlario.linegame.scene.LoadingScene;
import com.ixlario.linegame.scene.MainMenuScene;
import com.ixlario.linegame.scene.OptionScene;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Only direct children are checked; nested entities are not searched.
	 */
	private boolean has(Entity parent, Class<?> type) {
		for (int i = 0; i < parent.getChildCount(); i++)
			if (type.isInstance(parent.getChildByIndex(i))) return true;
		return false;
	}

	/** Taps the centre of the menu's touch area i: play, options, leaderboard, share. */
	private void tap(Player player, int i) {
		// Taps the touch area's scene centre, so the test needs no fixed button coordinates.
		float[] c = ((Entity) player.scene().getTouchAreas().get(i)).getSceneCenterCoordinates();
		player.tap(c[0], c[1]);
	}

	@Test
	public void menuSharesPlaysAndOpensOptions() {
		Player player = new Player();
		player.run(0.8);
		assertTrue(player.scene() instanceof MainMenuScene);

		tap(player, 3);
		Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ixlario.linegame"));

		tap(player, 0);
		assertTrue(player.scene() instanceof LoadingScene);
		// Runs 10 ms steps, at most 20 of them (0.2 s), and stops as soon as the loading scene is
		// gone.
		for (int i = 0; i < 20 && player.scene() instanceof LoadingScene; i++) player.run(0.01);
		assertTrue(player.scene() instanceof GameScene);
		assertTrue(has(player.scene(), Path.class) && has(player.scene(), Cursor.class));
		// The HUD's first child is the score text, which reads Score: 0 before the run starts.
		assertEquals("Score: 0", ((Text) player.activity.getEngine().getCamera().getHUD().getChildByIndex(0)).getText().toString());

		// Back goes straight to onKeyDown here, not through dispatchKeyEvent.
		player.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.run(0.8);
		assertTrue(player.scene() instanceof MainMenuScene);

		tap(player, 1);
		assertTrue(player.scene() instanceof LoadingScene);
		player.run(0.15);
		assertTrue(player.scene() instanceof OptionScene);
		// Three click sounds are counted over the share, play, back and options steps.
		assertEquals(3, ResourcesManager.getInstance().clickSound.getPlayCount());
	}
}
