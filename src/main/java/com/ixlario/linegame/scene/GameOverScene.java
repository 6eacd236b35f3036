/*
 * Builds the end-of-run screen: it reads the stored run results, adds the last distance to the
 * meter total, and shows a progress bar toward the next unlock, a record badge, a headline and
 * four menu buttons, then reports scores and achievements to Google Play Games.
 * createGameoverScreen sets the three shouldShow flags, so it must run before createScene reads
 * them to decide which dialogs open. Dialog and menu sprites are told apart in onAreaTouched by
 * their integer tags, and while any dialog is shown only dialog tags are acted on. Leaderboard,
 * achievement and sign-in calls are posted to the activity's update thread, and the leaderboard
 * and achievement paths fall back to the sign-in dialog when the player is not signed in.
 */
package com.ixlario.linegame.scene;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.games.Games;
import com.ixlario.linegame.R;
import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.constants.MenuPositionConstants;
import com.ixlario.linegame.constants.UnlockConstants;
import com.ixlario.linegame.manager.SceneManager;
import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.object.MenuButton;
import com.ixlario.linegame.object.ProgressBar;
import com.ixlario.linegame.prefs.RecordPreferences;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticInOut;

public class GameOverScene extends BaseScene implements IOnAreaTouchListener {

	private MenuButton againButton;
	private MenuButton backButton;
	private MenuButton leaderboardButton;
	private MenuButton achievementsButton;

	private CustomDialog cd;
	private CustomDialog unlockedDialog;
	private CustomDialog rateDialog;

	private Sprite signin;

	private ArrayList<MenuButton> menuButtons;

	/**
	 * Set by createGameoverScreen and read once in createScene; each stays false when its total
	 * threshold is not passed.
	 */
	private boolean shouldShowUnlocked;
	private boolean shouldShowRate;
	private boolean shouldShowGoogle;

	private Entity headline;

	/**
	 * Tags set on dialog sprites when a dialog is shown; they differ from the menu tags 0, 2, 3
	 * and 4 so onAreaTouched can tell them apart.
	 */
	private static final int DIALOG_YES = 100;
	private static final int DIALOG_NO = 99;

	private static final int DIALOG_OK = 101;
	private static final int RATE_YES = 102;
	private static final int RATE_NO = 103;
	/**
	 * The tag of achievementsButton, which opens achievements, not the store.
	 */
	private static final int ACHIEVEMENT_BUTTON = 0;
	private static final int RATE_BUTTON = 104;

	/**
	 * Every dialog is built and attached hidden before any is shown, and more than one can open in
	 * the same pass when several flags are set.
	 */
	@Override
	public void createScene() {
		setOnAreaTouchListener(this);
		createGameoverScreen();

		createDialog();
		createUnlockedDialog();
		createRateDialog();
		
		if (shouldShowUnlocked) {
			showUnlockedDialog();
		}

		if (shouldShowRate) {
			showRateDialog();
		}

		if (shouldShowGoogle) {
			showDialog();
		}

	}

	/**
	 * The sign-in icon sprite acts as the confirm control, and the positive button, labelled "x",
	 * is moved to the far corner of the background and later serves as the decline control.
	 */
	private void createDialog() {
		cd = new CustomDialog(resourcesManager.dialog_background,
				resourcesManager.circle_menu_region, resourcesManager.activity
						.getResources().getString(R.string.sign_in), "x", null,
				null, vbom);
		signin = new Sprite(0, 0, resourcesManager.icon_signin, vbom);
		signin.setScale(0.5f);
		signin.setY(80);
		signin.setX(cd.getBackgroundSprite().getWidth() / 2);
		cd.getPositiveButton().setPosition(cd.getBackgroundSprite().getWidth(),
				cd.getBackgroundSprite().getHeight());

		cd.getBackgroundSprite().attachChild(signin);

		attachChild(cd);

		cd.setVisible(false);
	}

	/**
	 * Tags and touch areas are assigned only here, so the sign-in controls respond only after this
	 * runs; it is also reached from the leaderboard and achievement paths.
	 */
	private void showDialog() {
		cd.setVisible(true);
		cd.setPosition(240, 400);
		signin.setTag(DIALOG_YES);
		registerTouchArea(signin);
		registerTouchArea(cd.getPositiveButton());
		cd.getPositiveButton().setTag(DIALOG_NO);
		cd.appear();
	}

	private void createUnlockedDialog() {
		unlockedDialog = new CustomDialog(resourcesManager.dialog_background,
				resourcesManager.circle_menu_region, resourcesManager.activity
						.getResources().getString(
								R.string.new_color_unlocked), resourcesManager.activity
						.getResources().getString(R.string.ok), null, null, vbom);
		attachChild(unlockedDialog);
		unlockedDialog.setVisible(false);

	}

	private void createRateDialog() {
		rateDialog = new CustomDialog(resourcesManager.dialog_background,
				resourcesManager.circle_menu_region, resourcesManager.activity
						.getResources().getString(R.string.rate_dialog), 
						resourcesManager.activity
						.getResources().getString(R.string.yes), 
						null, 
						resourcesManager.activity
						.getResources().getString(R.string.no), 
						vbom);
		attachChild(rateDialog);
		rateDialog.setVisible(false);
	}

	private void showRateDialog() {

		rateDialog.setVisible(true);
		rateDialog.setPosition(240, 400);

		registerTouchArea(rateDialog.getPositiveButton());
		rateDialog.getPositiveButton().setTag(RATE_YES);
		registerTouchArea(rateDialog.getNegativeButton());
		rateDialog.getNegativeButton().setTag(RATE_NO);

		rateDialog.appear();
	}

	private void showUnlockedDialog() {
		unlockedDialog.setVisible(true);
		unlockedDialog.setPosition(240, 400);

		registerTouchArea(unlockedDialog.getPositiveButton());
		unlockedDialog.getPositiveButton().setTag(DIALOG_OK);

		unlockedDialog.appear();
	}

	/**
	 * Changes stored data: each call adds lastScore to the total again, and it also sets the
	 * dialog flags.
	 */
	private void createGameoverScreen() {
		RecordPreferences rp = RecordPreferences.getInstance();
		float oldRecord = rp.loadRecord();
		float lastScore = rp.loadLastScore();
		float oldTotal = rp.loadTotalMeters();
		// oldTotal is read before the addition so the unlock check measures the distance left in
		// the block the player was in before this run.
		rp.addToTotalMeters(lastScore);
		float newTotal = rp.loadTotalMeters();
		float oldLeftToNextUnlock = UnlockConstants.divisor - (oldTotal % UnlockConstants.divisor);
		System.out.println("total" + newTotal);

		// With a divisor of 1000, an oldTotal of 2800 leaves 1000 - 800 = 200; a lastScore of 250
		// gives 200 - 250 = -50, so the unlocked dialog is flagged. Crossing several blocks still
		// sets this one flag.
		if (oldLeftToNextUnlock - lastScore <= 0) {
			shouldShowUnlocked = true;
		}

		Sprite pgbg = new Sprite(240, 525, 500, 30,
				resourcesManager.progress_bar, vbom);
		pgbg.setColor(ColorConstants.c5);
		attachChild(pgbg);

		// The bar spans 480 units against a maximum of the divisor and shows only newTotal's
		// remainder, so it restarts empty after each unlock; it slides in from x -480 over one
		// second.
		ProgressBar pg = new ProgressBar(0, 525,
				resourcesManager.progress_bar, vbom, 480, UnlockConstants.divisor);
		pg.setColor(ColorConstants.c4);
		float progress = newTotal % UnlockConstants.divisor;
		pg.setProgress(progress);
		pg.setRotation(90);
		attachChild(pg);
		pg.registerEntityModifier(new MoveXModifier(1.0f, -480f, 0f));

		Text pt = new Text(240, 522, resourcesManager.font, "1000m Bonus", vbom);
		attachChild(pt);
		pt.setScale(0.5f);

		// Above 100 total meters the rate dialog is offered until either rate answer sets
		// hasRated.
		if (newTotal > 100) {
			boolean hasRated = resourcesManager.activity
					.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
					.getBoolean("hasRated", false);

			if (!hasRated) {
				shouldShowRate = true;
			} else {
				shouldShowRate = false;
			}
		}

		// Above 200 meters the sign-in dialog is offered once: its flag is written as soon as the
		// dialog is scheduled, whatever the player answers.
		if (newTotal > 200) {
			boolean hasShownGoogleDialog = resourcesManager.activity
					.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
					.getBoolean("hasShownGoogleDialog", false);

			if (!hasShownGoogleDialog
					&& !resourcesManager.activity.getmHelper().isSignedIn()) {
				shouldShowGoogle = true;
				resourcesManager.activity
						.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
						.edit().putBoolean("hasShownGoogleDialog", true)
						.commit();
			} else {
				shouldShowGoogle = false;
			}
		}

		// The comparison is strict, so equalling the record shows no badge; the record is saved
		// here, while the headline still prints oldRecord.
		if (lastScore > oldRecord) {
			Sprite s = new Sprite(400, 0, resourcesManager.circle_menu_region,
					vbom);
			s.setColor(ColorConstants.c2);
			s.setScale(0.8f);
			Text t = new Text(s.getWidth() / 2, s.getHeight() / 2,
					resourcesManager.font, "Record!", vbom);
			t.setScale(0.5f);
			s.attachChild(t);
			s.registerEntityModifier(new MoveYModifier(3f, 2000, 730,
					EaseElasticInOut.getInstance()));
			attachChild(s);
			rp.saveRecord(lastScore);
		}

		// Tags 4, 2, 3 and 0 select replay, menu, leaderboard and achievements in onAreaTouched.
		Sprite buttonDown = new Sprite(0, 0, resourcesManager.icon_reload,
				vbom);
		againButton = new MenuButton(buttonDown, ColorConstants.c2, vbom);
		registerTouchArea(againButton.getBackgroundSprite());
		againButton.getBackgroundSprite().setTag(4);
		attachChild(againButton);
		againButton.setPosition(MenuPositionConstants.xStart, MenuPositionConstants.yStart);

		Sprite backSprite = new Sprite(0, 0, resourcesManager.icon_menu, vbom);
		backButton = new MenuButton(backSprite, ColorConstants.c3, vbom);
		registerTouchArea(backButton.getBackgroundSprite());
		backButton.getBackgroundSprite().setTag(2);
		attachChild(backButton);
		backButton.setPosition(MenuPositionConstants.xStart + MenuPositionConstants.xDiff, MenuPositionConstants.yStart);

		Sprite leaderboardSprite = new Sprite(0, 0,
				resourcesManager.icon_trophy_region, vbom);
		leaderboardButton = new MenuButton(leaderboardSprite,
				ColorConstants.c4, vbom);
		attachChild(leaderboardButton);
		registerTouchArea(leaderboardButton.getBackgroundSprite());
		leaderboardButton.getBackgroundSprite().setTag(3);
		leaderboardButton.setPosition(MenuPositionConstants.xStart, MenuPositionConstants.yStart - MenuPositionConstants.yDiff);

		Sprite starSprite = new Sprite(0, 0,
				resourcesManager.icon_achievements, vbom);
		achievementsButton = new MenuButton(starSprite, ColorConstants.c5, vbom);
		attachChild(achievementsButton);
		registerTouchArea(achievementsButton.getBackgroundSprite());
		achievementsButton.getBackgroundSprite().setTag(ACHIEVEMENT_BUTTON);
		achievementsButton.setPosition(MenuPositionConstants.xStart + MenuPositionConstants.xDiff, MenuPositionConstants.yStart - MenuPositionConstants.yDiff);

		// appear colours the buttons by index, so this order must match c2 to c5 as first set on
		// each button.
		menuButtons = new ArrayList<>();
		menuButtons.add(againButton);
		menuButtons.add(backButton);
		menuButtons.add(leaderboardButton);
		menuButtons.add(achievementsButton);

		// Math.round turns 249.6 into 250m; the record line uses the value read before any save in
		// this pass.
		headline = new Text(240, 700, resourcesManager.font,
				resourcesManager.activity.getResources().getString(R.string.distance) + ": " + Math.round(lastScore)
						+ "m \n"
						+ resourcesManager.activity.getResources().getString(R.string.record) + ": " + Math.round(oldRecord) + "m",
				vbom);

		headline.setX(240);
		headline.setColor(Color.WHITE);
		attachChild(headline);

		// Called after headline and menuButtons exist, since appear uses both.
		appear();

		unlockEarnedAchievements(lastScore, newTotal);

	}

	/**
	 * Does nothing when not signed in. The checks are independent, so a run of 600 unlocks bronze,
	 * silver, gold and diamond in one pass; the leaderboard receives the score cut toward zero by
	 * the long cast, so 249.9 becomes 249.
	 */
	private void unlockEarnedAchievements(final float lastScore,
			final float newTotal) {
		resourcesManager.activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				if (resourcesManager.activity.getmHelper().isSignedIn()) {
					if (lastScore > 50) {
						Games.Achievements
								.unlock(resourcesManager.activity.getmHelper()
										.getApiClient(), resourcesManager.activity
										.getResources().getString(R.string.achievement_bronze));
					}
					if (lastScore > 100) {
						Games.Achievements
								.unlock(resourcesManager.activity.getmHelper()
										.getApiClient(), resourcesManager.activity
										.getResources().getString(R.string.achievement_silver));
					}
					if (lastScore > 200) {
						Games.Achievements
								.unlock(resourcesManager.activity.getmHelper()
										.getApiClient(), resourcesManager.activity
										.getResources().getString(R.string.achievement_gold));
					}
					if (lastScore > 500) {
						Games.Achievements
								.unlock(resourcesManager.activity.getmHelper()
										.getApiClient(), resourcesManager.activity
										.getResources().getString(R.string.achievement_diamond));
					}
					if (lastScore > 1000) {
						Games.Achievements
								.unlock(resourcesManager.activity.getmHelper()
										.getApiClient(), resourcesManager.activity
										.getResources().getString(R.string.achievement_platin));
					}

					if (newTotal > 1000) {
						Games.Achievements.unlock(resourcesManager.activity
								.getmHelper().getApiClient(), resourcesManager.activity.getResources().getString(R.string.achievement_1000m_in_total));
					}
					if (newTotal > 2000) {
						Games.Achievements.unlock(resourcesManager.activity
								.getmHelper().getApiClient(), resourcesManager.activity.getResources().getString(R.string.achievement_2000m_in_total));
					}
					if (newTotal > 3000) {
						Games.Achievements.unlock(resourcesManager.activity
								.getmHelper().getApiClient(), resourcesManager.activity.getResources().getString(R.string.achievement_3000m_in_total));
					}
					if (newTotal > 4000) {
						Games.Achievements.unlock(resourcesManager.activity
								.getmHelper().getApiClient(), resourcesManager.activity.getResources().getString(R.string.achievement_4000m_in_total));

					}
					Games.Leaderboards.submitScore(resourcesManager.activity
							.getmHelper().getApiClient(), resourcesManager.activity.getResources().getString(R.string.leaderboard_normal), (long)lastScore);
				}
			}
		});

	}

	/**
	 * Returns the decimal digits most significant first, by recursing on num / 10 before adding
	 * num % 10. For 305 the innermost call adds 3, then 0, then 5, giving [3, 0, 5]; zero gives
	 * [0].
	 */
	public static Integer[] getDigits(final int NUM) {
		List<Integer> digits = new ArrayList<>();
		collectDigits(NUM, digits);
		return digits.toArray(new Integer[0]);
	} // end getDigits

	private static void collectDigits(int num, List<Integer> digits) {
		if (num / 10 > 0) {
			collectDigits(num / 10, digits);
		}
		digits.add(num % 10);
	}

	@Override
	public void onBackKeyPressed() {
		// Same result as the tag 2 menu button.
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAMEOVER;
	}

	@Override
	public void disposeScene() {

	}

	/**
	 * Resets the background and the button colours, then drops the headline from y 1000 to 620; an
	 * exception in the button block ends that block without leaving the method.
	 */
	@Override
	public void appear() {
		this.setBackground(new Background(ColorConstants.c1));
		headline.registerEntityModifier(new MoveYModifier(1.0f, 1000, 620,
				EaseBounceOut.getInstance()));

		try {
			menuButtons.get(0).getBackgroundSprite().setColor(ColorConstants.c2);
			menuButtons.get(1).getBackgroundSprite().setColor(ColorConstants.c3);
			menuButtons.get(2).getBackgroundSprite().setColor(ColorConstants.c4);
			menuButtons.get(3).getBackgroundSprite().setColor(ColorConstants.c5);
			for (MenuButton m : menuButtons) {
				m.appear();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// The click sound plays on press, while actions fire only on release and only for Sprite
		// touch areas.
		if (pSceneTouchEvent.isActionDown()) {
			if (resourcesManager.soundEnabled) {
				resourcesManager.clickSound.play();
			}
		}

		if (pSceneTouchEvent.isActionUp()) {
			if (pTouchArea instanceof Sprite) {

				Sprite t = (Sprite) pTouchArea;
				int tag = t.getTag();

				// While any dialog is visible, menu tags fall to the default case and return
				// false, so menu buttons do nothing until every dialog closes.
				if (cd.isShown() || unlockedDialog.isShown() || rateDialog.isShown()) {
					switch (tag) {
					// Declining sign-in stores usesGoogle as false.
					case DIALOG_NO:
						System.out.println("NEIN");
						cd.disappear();
						resourcesManager.activity
								.getSharedPreferences("PREFERENCE",
										Context.MODE_PRIVATE).edit()
								.putBoolean("usesGoogle", false).commit();
						return true;

					case DIALOG_YES:
						// When already signed in, the dialog stays open but the touch is still
						// consumed.
						if (!resourcesManager.activity.getmHelper()
								.isSignedIn()) {
							cd.disappear();
							showGoogleLogin();
						}
						return true;

					case DIALOG_OK:
						unlockedDialog.disappear();
						return true;

					case RATE_YES:
						openPlayStoreLink();
						resourcesManager.activity
								.getSharedPreferences("PREFERENCE",
										Context.MODE_PRIVATE).edit()
								.putBoolean("hasRated", true).commit();
						rateDialog.disappear();
						return true;

					// Declining also sets hasRated, so the rate dialog is not offered again.
					case RATE_NO:
						resourcesManager.activity
								.getSharedPreferences("PREFERENCE",
										Context.MODE_PRIVATE).edit()
								.putBoolean("hasRated", true).commit();
						rateDialog.disappear();
						return true;
					default:	
						return false;
					}
				}

				if (t.getTag() == 2) {
					SceneManager.getInstance().loadMenuScene(engine);
					return true;
				}

				if (t.getTag() == 3) {
					showLeaderboards();
					return true;
				}

				if (t.getTag() == 4) {
					SceneManager.getInstance().loadGameScene(engine);
					return true;
				}

				// achievementsButton is tagged 0, and no sprite here is tagged RATE_BUTTON, so this
				// branch cannot be reached from the buttons created in this scene.
				if (t.getTag() == RATE_BUTTON) {
					openPlayStoreLink();
					return true;
				}

				if (t.getTag() == ACHIEVEMENT_BUTTON) {
					showAchievements();
					return true;
				}

			}

		}
		return false;
	}

	/**
	 * Shows a toast when no installed activity can handle the view intent.
	 */
	private void openPlayStoreLink() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixlario.linegame"));

		if (!MyStartActivity(i)) {
			i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ixlario.linegame"));
			if (!MyStartActivity(i)) {
				resourcesManager.activity.toastOnUiThread("Could not open link");
			}
		}
	}

	/**
	 * Returns false instead of throwing when no activity handles the intent.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			resourcesManager.activity.startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	private void showLeaderboards() {

		resourcesManager.activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("show leaderboard");
				if (resourcesManager.activity.getmHelper().isSignedIn()) {
					// Request code 2 goes with the leaderboard intent; the achievements screen
					// uses 1.
					resourcesManager.activity
							.startActivityForResult(Games.Leaderboards
									.getLeaderboardIntent(
											resourcesManager.activity
													.getmHelper()
													.getApiClient(),(resourcesManager.activity.getResources().getString(R.string.leaderboard_normal))),
											2);
				} else {
					showDialog();
				}

			}
		});
	}

	private void showAchievements() {
		resourcesManager.activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				if (resourcesManager.activity.getmHelper().isSignedIn()) {
					resourcesManager.activity
							.startActivityForResult(
									Games.Achievements
											.getAchievementsIntent(resourcesManager.activity
													.getmHelper()
													.getApiClient()),
									1);
				} else {
					showDialog();

				}

			}
		});

	}

	private void showGoogleLogin() {

		// Starts the user-initiated sign-in flow on the update thread.
		resourcesManager.activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				resourcesManager.activity.getmHelper()
						.beginUserInitiatedSignIn();
			}
		});
	}

}
