/*
 * Builds the main menu and sends taps on it to the other scenes or to the platform's game
 * services. createScene applies the saved colour scheme first, then builds the background, four
 * tagged menu buttons, the headline and a hidden sign-in dialog, and finally calls appear to
 * animate them in. Each tap plays a click on press and acts on release, by reading the tapped
 * entity's tag. While the dialog is shown, only the dialog tags are acted on. The leaderboard
 * button opens the leaderboard when the player is signed in and shows the sign-in dialog
 * otherwise.
 */
package com.ixlario.linegame.scene;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.ixlario.linegame.R;
import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.constants.MenuPositionConstants;
import com.ixlario.linegame.manager.SceneManager;
import com.ixlario.linegame.object.ColorSchemes;
import com.ixlario.linegame.object.CustomDialog;
import com.ixlario.linegame.object.MenuButton;
import com.ixlario.linegame.prefs.UIPreferences;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MainMenuScene extends BaseScene implements IOnAreaTouchListener
{
	private ArrayList<MenuButton> menuButtons;
	
	/**
	 * Menu tags are stored on each button's background sprite and read back in onAreaTouched.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_LEADERBOARD = 1;
	private final int MENU_OPTIONS = 2;
	private static final int MENU_SHARE = 3; 
	private static final int MENU_GOOGLE_PLAY = 4; 
	private Text headline;
	/**
	 * Dialog tags use values apart from the menu tags, so an entity's tag belongs to only one of
	 * the two switches.
	 */
	private static final int DIALOG_YES = 99;
	private static final int DIALOG_NO = 100;
	private Sprite signin;
	private CustomDialog cd;
	
	@Override
	public void createScene()
	{
		// Sound is switched back on every time the menu is built.
		resourcesManager.soundEnabled = true;
		ColorSchemes colorSchemes = new ColorSchemes();
		// The saved preference is an index into the scheme list. It must be applied before
		// anything below reads ColorConstants, because the background and buttons take their
		// colours when they are created.
		ColorConstants.applyColorScheme(colorSchemes.getColorSchemes().get(UIPreferences.getInstance().load()));
		createBackground();
		createMenuChildScene();
		createHeadLine();
		createDialog();
		appear();
		
	}
	
	private void createDialog()
	{
		cd = new CustomDialog(resourcesManager.dialog_background, resourcesManager.circle_menu_region,
				resourcesManager.activity.getResources().getString(R.string.sign_in), "x", null, null, vbom);
		
		
		// The sign-in icon is scaled to half size and centred horizontally on the dialog
		// background, 80 units up.
		signin = new Sprite(0, 0, resourcesManager.icon_signin, vbom);
		signin.setScale(0.5f);
		signin.setY(80);
		signin.setX(cd.getBackgroundSprite().getWidth() / 2);
		cd.getPositiveButton().setPosition(cd.getBackgroundSprite().getWidth(), cd.getBackgroundSprite().getHeight()) ;
		cd.getBackgroundSprite().attachChild(signin);

		attachChild(cd);
		// The dialog stays attached but hidden until showDialog makes it visible.
		cd.setVisible(false);
	}
	
	private void showDialog(){
		cd.setVisible(true);
		cd.setPosition(240, 400);
		// Tags and touch areas are set here rather than in createDialog, so the dialog's parts
		// only start reacting once it has been shown.
		signin.setTag(DIALOG_YES);
		registerTouchArea(signin);
		registerTouchArea(cd.getPositiveButton());
		cd.getPositiveButton().setTag(DIALOG_NO);
		cd.appear();
		
	}
	
	@Override
	public void appear()
	{
		
		setOnAreaTouchListener(this);
		// The headline drops from y 1000 to 620 over one second with a bounce ease.
		headline.registerEntityModifier(new MoveYModifier(1, 1000, 620, EaseBounceOut.getInstance()));
		// The background is rebuilt from the current ColorConstants.c1, so a colour scheme changed
		// elsewhere shows when the menu appears again.
		createBackground();
		// These indices follow the insertion order in createMenuChildScene (play, options,
		// leaderboard, share), which gives each button the same colour it was created with.
		menuButtons.get(0).getBackgroundSprite().setColor(ColorConstants.c2);
		menuButtons.get(1).getBackgroundSprite().setColor(ColorConstants.c3);
		menuButtons.get(2).getBackgroundSprite().setColor(ColorConstants.c4);
		menuButtons.get(3).getBackgroundSprite().setColor(ColorConstants.c5);
		for(MenuButton menuButton: menuButtons){
			menuButton.appear();
		}
	}

	@Override
	public void onBackKeyPressed()
	{
		// Back on the menu ends the whole process instead of going to another scene.
		System.exit(0);
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{

	}

	private void createBackground()
	{
		Background background = new Background(ColorConstants.c1);
		setBackground(background);
	}
	private void createHeadLine(){
		headline = new Text(240, 620, resourcesManager.font, resourcesManager.activity.getResources().getString(R.string.app_name), vbom);
		attachChild(headline);
	}

	private void createMenuChildScene()
	{
		MenuButton playButton = new MenuButton(new Sprite(0, 0, resourcesManager.icon_play_region, vbom), ColorConstants.c2, vbom);
		registerTouchArea(playButton.getBackgroundSprite());
		playButton.getBackgroundSprite().setTag(MENU_PLAY);
		attachChild(playButton);
		playButton.setPosition(MenuPositionConstants.xStart, MenuPositionConstants.yStart );
		MenuButton optionsButton = new MenuButton(new Sprite(0, 0, resourcesManager.icon_options_region, vbom), ColorConstants.c3, vbom);
		registerTouchArea(optionsButton.getBackgroundSprite());
		optionsButton.getBackgroundSprite().setTag(MENU_OPTIONS);
		attachChild(optionsButton);
		optionsButton.setPosition(MenuPositionConstants.xStart + MenuPositionConstants.xDiff, MenuPositionConstants.yStart);

		MenuButton leaderboardButton = new MenuButton(new Sprite(0, 0, resourcesManager.icon_controller, vbom), ColorConstants.c4, vbom);
		attachChild(leaderboardButton);
		registerTouchArea(leaderboardButton.getBackgroundSprite());
		leaderboardButton.getBackgroundSprite().setTag(MENU_LEADERBOARD);
		leaderboardButton.setPosition(MenuPositionConstants.xStart, MenuPositionConstants.yStart - MenuPositionConstants.yDiff);
		MenuButton shareButton = new MenuButton(new Sprite(0, 0, resourcesManager.icon_share, vbom), ColorConstants.c5, vbom);
		attachChild(shareButton);
		registerTouchArea(shareButton.getBackgroundSprite());
		shareButton.getBackgroundSprite().setTag(MENU_SHARE);
		shareButton.setPosition(MenuPositionConstants.xStart + MenuPositionConstants.xDiff, MenuPositionConstants.yStart - MenuPositionConstants.yDiff);
		
		
		// Later code depends on this list's order: appear colours the buttons by index 0 to 3.
		menuButtons = new ArrayList<MenuButton>();
		menuButtons.add(playButton);
		menuButtons.add(optionsButton);
		menuButtons.add(leaderboardButton);
		menuButtons.add(shareButton);
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// The click sound plays on press, but any action waits for release.
		if(pSceneTouchEvent.isActionDown() && resourcesManager.soundEnabled){
			resourcesManager.clickSound.play();
		}
		if(pSceneTouchEvent.isActionUp())
		{
			// Every registered touch area in this scene is an entity, so the cast is always valid
			// and gives the tag set at creation.
			int tag = ((IEntity) pTouchArea).getTag();
			        // While the dialog is visible, menu button tags (0 to 4) match no case here,
			        // so taps on the buttons behind it do nothing.
			        if(cd.isShown()){
			        	switch (tag)
						{
							case DIALOG_YES:
								if(!resourcesManager.activity.getmHelper().isSignedIn()){
									cd.disappear();
									showGoogleLogin();
								}
								// falls through
							case DIALOG_NO:
								System.out.println("NEIN");
								cd.disappear();
								// The usesGoogle flag is stored as false under the "PREFERENCE"
								// shared preferences.
								resourcesManager.activity.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("usesGoogle", false).commit();
								break;
										
						}
						return false;
			        } 

			        switch (tag)
					{
						case MENU_PLAY:
							SceneManager.getInstance().loadGameScene(engine);
							return true;
						case MENU_LEADERBOARD:
							showLeaderboards();
							return true;
						case MENU_OPTIONS:
							SceneManager.getInstance().loadOptionScene(engine);
							return true;
						case MENU_SHARE:
							share();
						case MENU_GOOGLE_PLAY:
							return true;
							
						}
			
		}
		return false;
	}
	private void share(){
		// The share intent is built and started from the engine's update thread.
		resourcesManager.activity.runOnUpdateThread(new Runnable()
        {
			@Override
			public void run()
			{
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The text shared is the game's store page address.
				String shareBody = "https://play.google.com/store/apps/details?id=com.ixlario.linegame";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				resourcesManager.activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
        });
	
	}
	
	private void showLeaderboards(){
		resourcesManager.activity.runOnUpdateThread(new Runnable()
        {
			@Override
			public void run()
			{
				System.out.println("show leaderboard");
				if (resourcesManager.activity.getmHelper().isSignedIn()) 
				{
					// Request code 2 is passed with the leaderboard intent, and the leaderboard id
					// comes from a string resource.
					resourcesManager.activity.startActivityForResult(
		                    Games.Leaderboards.getLeaderboardIntent(resourcesManager.activity.getmHelper().getApiClient(),
		                    		resourcesManager.activity.getResources().getString(R.string.leaderboard_normal)),2);

				} else
				{
					// A player who is not signed in gets the sign-in dialog, whose icon then leads
					// to showGoogleLogin.
					showDialog();
				}
			}
        });
	
	}
	
	private void showGoogleLogin(){
		resourcesManager.activity.runOnUpdateThread(new Runnable()
        {
			@Override
			public void run()
			{
				// The sign-in flow is started on the engine's update thread.
				resourcesManager.activity.getmHelper().beginUserInitiatedSignIn();
			}
        });
	}

}
