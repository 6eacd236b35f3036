/*
 * Shows a colour-scheme picker with a headline, back and next buttons, and four buttons that
 * preview schemes four at a time. createScene builds the headline, background, buttons and a
 * hidden "not unlocked" dialog. switchToNewPage uses the saved total meters to decide which of the
 * four schemes are unlocked, retags each button with a scheme index or LOCKED_TAG, then moves
 * currentPosition on to the next page. onAreaTouched acts on the touched sprite's tag when the
 * finger lifts; a scheme tag applies and saves that scheme, then calls appear again so every
 * button is recoloured.
 */
package com.ixlario.linegame.scene;

import com.ixlario.linegame.R;
import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.constants.MenuPositionConstants;
import com.ixlario.linegame.constants.UnlockConstants;
import com.ixlario.linegame.manager.SceneManager;
import com.ixlario.linegame.object.ColorPreviewSprite;
import com.ixlario.linegame.object.ColorScheme;
import com.ixlario.linegame.object.ColorSchemes;
import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.object.MenuButton;
import com.ixlario.linegame.prefs.RecordPreferences;
import com.ixlario.linegame.prefs.UIPreferences;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class OptionScene extends BaseScene implements IOnAreaTouchListener {

	/**
	 * Dispatch tags for onAreaTouched; scheme buttons carry their scheme index instead, which any
	 * tag outside these four values falls to.
	 */
	private static final int LOCKED_TAG = 900;
	private static final int OK_TAG = 901;
	private static final int unlockedFromStart = 1;
	private ArrayList<MenuButton> menuButtons;
	private CustomDialog cd;
	private Text headline;
	private MenuButton nextButton;
	private MenuButton backButton;
	private ColorSchemes colorSchemes;

	/**
	 * Index of the first scheme on the next page, since switchToNewPage advances it right after
	 * filling the buttons.
	 */
	private int currentPosition;
	private final int BACK_TAG = 1337;
	private final int NEXT_TAG = 1338;

	public OptionScene() {
	}

	@Override
	public void createScene() {
		colorSchemes = new ColorSchemes();
		createHeadLine();
		createBackground();
		createMenuChildScene();
		appear();
		createDialog();

	}

	/**
	 * Runs twice on creation, once from switchToNewPage and once from createScene, and again after
	 * every page switch or scheme choice.
	 */
	@Override
	public void appear() {
		this.setOnAreaTouchListener(this);
		// Slides the headline from y 1000 down to y 620 over one second.
		headline.registerEntityModifier(new MoveYModifier(1, 1000, 620,
				EaseBounceOut.getInstance()));
		// Rebuilds the background from the current c1, so a newly applied scheme changes the
		// backdrop too.
		createBackground();
		backButton.getBackgroundSprite().setColor(ColorConstants.c3);
		nextButton.getBackgroundSprite().setColor(ColorConstants.c3);
		menuButtons.get(0).getBackgroundSprite().setColor(ColorConstants.c2);
		menuButtons.get(1).getBackgroundSprite().setColor(ColorConstants.c3);
		menuButtons.get(2).getBackgroundSprite().setColor(ColorConstants.c4);
		menuButtons.get(3).getBackgroundSprite().setColor(ColorConstants.c5);
		for (MenuButton m : menuButtons) {
			m.appear();
		}

	}

	/**
	 * Reverses the headline slide and removes the touch listener so no more taps are handled while
	 * leaving.
	 */
	private void disappear() {
		headline.registerEntityModifier(new MoveYModifier(1, 620, 1000,
				EaseCircularOut.getInstance()));
		for (MenuButton m : menuButtons) {
			m.disappear();
		}
		this.setOnAreaTouchListener(null);
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_OPTION;
	}

	@Override
	public void disposeScene() {
	}

	private void createBackground() {
		this.setBackground(new Background(ColorConstants.c1));

	}

	/**
	 * The dialog's OK button gets OK_TAG so the same onAreaTouched switch can close it.
	 */
	private void createDialog() {
		cd = new CustomDialog(
				resourcesManager.dialog_background,
				resourcesManager.circle_menu_region,
				resourcesManager.activity.getResources().getString(
						R.string.not_unlocked), resourcesManager.activity
						.getResources().getString(R.string.ok), null, null,
				vbom);
		this.attachChild(cd);
		cd.setPosition(240, 400);
		// Hidden until a locked button is tapped.
		cd.setVisible(false);
		cd.getPositiveButton().setTag(OK_TAG);
		registerTouchArea(cd.getPositiveButton());
	}

	private void createHeadLine() {
		headline = new Text(240, 620,
				resourcesManager.font, resourcesManager.activity
						.getResources().getString(R.string.color_options),
				vbom);
		this.attachChild(headline);
	}

	private void createMenuChildScene() {
		currentPosition = 0;

		// create back button
		backButton = new MenuButton(new Sprite(0, 0,
				resourcesManager.icon_back, vbom), ColorConstants.c2, vbom);
		this.registerTouchArea(backButton.getBackgroundSprite());
		backButton.getBackgroundSprite().setTag(BACK_TAG);
		this.attachChild(backButton);
		backButton.setPosition(80, 80);
		backButton.setScale(0.5f);

		// create next button
		nextButton = new MenuButton(new Sprite(0, 0,
				resourcesManager.icon_next, vbom), ColorConstants.c2, vbom);
		this.registerTouchArea(nextButton.getBackgroundSprite());
		nextButton.getBackgroundSprite().setTag(NEXT_TAG);
		this.attachChild(nextButton);
		nextButton.setPosition(400, 80);
		nextButton.setScale(0.5f);

		// create color buttons
		menuButtons = new ArrayList<MenuButton>();
		for (int i = 0; i < 4; i++) {

			MenuButton button = new MenuButton(new Sprite(0, 0,
					resourcesManager.icon_lock, vbom), ColorConstants.c2, vbom);

			this.registerTouchArea(button.getBackgroundSprite());
			this.attachChild(button);
			ColorPreviewSprite colorPreviewSprite = new ColorPreviewSprite(
					colorSchemes.getColorSchemes().get(i),
					resourcesManager.circle_menu_region, vbom);
			colorPreviewSprite.setScale(0.3f);
			// Places the preview a quarter of the button width from the left and half the width
			// up, both measured from the background sprite's width.
			colorPreviewSprite.setPosition(
					button.getBackgroundSprite().getWidth() / 4, button
							.getBackgroundSprite().getWidth() / 2);
			button.getBackgroundSprite().attachChild(colorPreviewSprite);
			menuButtons.add(button);
			// Provisional tag; switchToNewPage replaces it with a scheme index or LOCKED_TAG.
			button.getBackgroundSprite().setTag(i);
		}
		menuButtons.get(0).setPosition(MenuPositionConstants.xStart, MenuPositionConstants.yStart);
		menuButtons.get(1).setPosition(MenuPositionConstants.xStart + MenuPositionConstants.xDiff, MenuPositionConstants.yStart);
		menuButtons.get(2).setPosition(MenuPositionConstants.xStart, MenuPositionConstants.yStart - MenuPositionConstants.yDiff);
		menuButtons.get(3).setPosition(MenuPositionConstants.xStart + MenuPositionConstants.xDiff, MenuPositionConstants.yStart - MenuPositionConstants.yDiff);

		switchToNewPage();

	}

	/**
	 * Each preview sprite is the last child attached to its background sprite, which the cast
	 * below relies on.
	 */
	private void switchToNewPage() {
		RecordPreferences rp = RecordPreferences.getInstance();
		// Math.round gives whole meters; for example, 2499.6 becomes 2500.
		float total = Math.round(rp.loadTotalMeters());

		for (int i = 0; i < 4; i++) {
			MenuButton button = menuButtons.get(i);
			ColorPreviewSprite cps = (ColorPreviewSprite) button
					.getBackgroundSprite().getLastChild();
			// one scheme is unlocked per 1000 meters, plus the ones unlocked from the start
			if (Math.floor(total / UnlockConstants.divisor + unlockedFromStart) > currentPosition
					+ i) {
				cps.setVisible(true);
				button.getIconSprite().setVisible(false);
				button.getBackgroundSprite().setTag(currentPosition + i);
				System.out.println("cps get + cp" + currentPosition);
				cps.applyNewScheme(colorSchemes.getColorSchemes().get(
						currentPosition + i));
			} else {
				cps.setVisible(false);
				button.getIconSprite().setVisible(true);
				// Locked buttons keep their old preview hidden, and a tap on one opens the dialog.
				button.getBackgroundSprite().setTag(LOCKED_TAG);
			}

		}

		currentPosition += 4;
		// Wraps back to the first page; with eight schemes, the third press of next shows schemes
		// 0 to 3 again.
		if (currentPosition >= colorSchemes.getColorSchemes().size()) {
			currentPosition = 0;
		}

		appear();

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// The click sound plays on touch-down, while the action waits for touch-up.
		if (pSceneTouchEvent.isActionDown()) {

			if (resourcesManager.soundEnabled) {
				resourcesManager.clickSound.play();
			}

		}
		if (pSceneTouchEvent.isActionUp()) {
			// Every registered touch area is treated as a Sprite so its tag can be read.
			int tag = ((Sprite) pTouchArea).getTag();
			switch (tag) {
			case NEXT_TAG:
				switchToNewPage();
				break;
			case BACK_TAG:
				disappear();
				SceneManager.getInstance().loadMenuScene(engine);
				break;
			case LOCKED_TAG:
				// The dialog is made visible here because createDialog hid it.
				cd.appear();
				cd.setVisible(true);
				break;
			case OK_TAG:
				cd.disappear();
				break;
			default:
				// Any other tag is a scheme index set by switchToNewPage; it is applied to the
				// shared ColorConstants and saved through UIPreferences.
				System.out.println("tag + " + tag);
				ColorConstants.applyColorScheme(colorSchemes
						.getColorSchemes().get(tag));
				UIPreferences.getInstance().save(tag);

				this.appear();

				break;
			}

			// Only touch-up events are consumed, and touch-down returns false.
			return true;
		}
		return false;
	}


}
