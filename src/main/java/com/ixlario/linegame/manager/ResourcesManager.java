/*
 * Keeps a single shared instance that GameActivity fills through prepareManager with the engine,
 * activity, camera and vertex buffer manager. Scenes then read textures, a font and sounds from
 * its public fields. Resources are loaded in groups: the splash image, the menu set (icons, font
 * and sounds) and the game set, which uses six separate atlases. Each group has matching unload
 * calls. Every loader uses activity, so prepareManager must run first. Because the asset base path
 * is static global state, each graphics loader sets it again before creating its regions.
 */
package com.ixlario.linegame.manager;

import com.ixlario.linegame.GameActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * These four are null until prepareManager assigns them.
     */
    public Engine engine;
    public GameActivity activity;
    public SmoothCamera camera;
    public VertexBufferObjectManager vbom;

    /**
     * Created and loaded by loadMenuFonts as part of loadMenuResources.
     */
    public Font font;

    public BuildableBitmapTextureAtlas gameTextureAtlas;
    /**
     * Each atlas field below is created by its own loader method, and that loader must run before
     * anything unloads or reloads the atlas.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas gameTextureAtlas1;
    private BuildableBitmapTextureAtlas gameTextureAtlas4;
    private BuildableBitmapTextureAtlas gameTextureAtlas5;

    private BuildableBitmapTextureAtlas gameTextureAtlas2;

    private BuildableBitmapTextureAtlas gameTextureAtlas3;
    
    // sound

    public Sound clickSound;
    public Sound gameoverSound;
    /**
     * Not assigned in this class, so it stays false until other code sets it.
     */
    public boolean soundEnabled;

    //---------------------------------------------
    // TEXTURE REGIONS
    //---------------------------------------------

    public TextureRegion background_region;

	/**
	 * Set by loadSplashScreen and cleared to null by unloadSplashScreen.
	 */
	public ITextureRegion splash_region;
	public TextureRegion icon_trophy_region;
	public TextureRegion icon_options_region;
	public TextureRegion icon_play_region;
	public TextureRegion circle_menu_region;
	public TextureRegion icon_share;
	public TextureRegion icon_back;
	public TextureRegion icon_next;
	public TextureRegion icon_reload;
	public ITextureRegion icon_menu;
	public TextureRegion rectangle_region;
	public TextureRegion icon_rate;
	public TextureRegion square_region;
	public TextureRegion circle_region;
	public ITextureRegion star_region;
	public TextureRegion icon_achievements;
	public TextureRegion icon_lock;
	public TextureRegion rectangle_ring_region;
	public ITextureRegion big_circle_region;
	public ITextureRegion progress_bar;
	public ITextureRegion ring_region;
	/**
	 * A one-by-one tiled region, so it has a single tile made from circle.png.
	 */
	public TiledTextureRegion cursor_region;
	public TextureRegion dialog_background;
	public TextureRegion icon_controller;
	public TextureRegion icon_signin;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void loadMenuResources()
    {
        // Loads the menu graphics, then the font, then the click and game-over sounds. The audio
        // step has an empty body.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
        loadSound();
    }

    public void loadGameResources()
    {
        // Each of the six graphics loaders creates and loads a new 512 by 512 atlas.
        // unloadGameTextures unloads exactly these six.
        loadGameGraphics();
        loadGameGraphics1();
        loadGameGraphics2();
        loadGameGraphics3();
        loadGameGraphics4();
        loadGameGraphics5();
        loadGameFonts();
        loadGameAudio();
    }

    private void loadMenuGraphics()
    {
        // The base path is static, so it is set again here in case another loader changed it to
        // "gfx/game/".
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // A single 1024 by 1024 atlas holds all sixteen menu images. build packs them and load
        // uploads the atlas.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
         circle_menu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "menu_circle.png");
         icon_play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_play.png");
         icon_trophy_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_trophy.png");
         icon_options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_options.png");
         icon_share = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_share.png");
         icon_back = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_back.png");
         icon_next = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_next.png");
         icon_reload = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_reload.png");
         icon_menu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_menu.png");
         icon_achievements = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_achievements.png");
         icon_rate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_rate.png");
         icon_lock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_lock.png");
         icon_controller = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "icon_controller.png");
         icon_signin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "signin.png");
         dialog_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "dialog_background.png");
         progress_bar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "progress_bar.png");
        try {
            // The builder arguments are atlas border spacing 0, spacing between sources 1 and
            // source padding 0. The one-pixel gap keeps bilinear filtering from blending
            // neighbouring images.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.menuTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
        	// If packing fails, the error is only logged and the atlas is not loaded, but the
        	// region fields stay assigned.
        	Debug.e(e);
        }
    }

    private void loadMenuAudio()
    {

    }

    private void loadMenuFonts()
    {
        // Fonts use their own static base path, separate from the texture factory's.
        FontFactory.setAssetBasePath("font/");
        // The font glyphs are rendered into this 512 by 512 texture.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // -1 is opaque white as a packed ARGB int
        font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "timeburner_regular.ttf", 50, true, -1);
        // The font is unusable for text until it is loaded.
        font.load();
    }

    private void loadGameGraphics() {
		// Resets the path that loadMenuGraphics set to "gfx/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
						512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		square_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "square.png");
		circle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "circle.png");
		// circle.png is added to the same atlas a second time, this time as a tiled region, so it
		// is packed twice.
		cursor_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "circle.png", 1, 1);
		try {
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
    
    private void loadGameGraphics1() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
		512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The same pattern repeats in loadGameGraphics1 to 5: one image per atlas, packed with
		// one-pixel spacing, with build failures only logged.
		rectangle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas1, activity, "rectangle.png");
		try {
			this.gameTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas1.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
    
    private void loadGameGraphics2() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
		512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		rectangle_ring_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "rectanglering.png");
		try {
			this.gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas2.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
    
    private void loadGameGraphics3() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		big_circle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas3, activity, "bigcircle.png");
		try {
			this.gameTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas3.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
    
    private void loadGameGraphics4() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		star_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas4, activity, "star.png");
		try {
			this.gameTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas4.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
    private void loadGameGraphics5() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ring_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas5, activity, "bigring.png");
		try {
			this.gameTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas5.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
    

    private void loadGameFonts()
    {

    }

    private void loadGameAudio()
    {

    }
    public void unloadGameTextures() {
		// The fields are null until loadGameResources has run, so calling this earlier throws. A
		// later loadGameResources creates fresh atlases instead of reloading these ones.
		gameTextureAtlas.unload();
		gameTextureAtlas1.unload();
		gameTextureAtlas2.unload();
		gameTextureAtlas3.unload();
		gameTextureAtlas4.unload();
		gameTextureAtlas5.unload();
	}
   
    private void loadSound(){
		try {
			// If the first sound throws, the second is never attempted. The exception is printed
			// and both fields may stay null.
			this.clickSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sfx/click.mp3");
			this.gameoverSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity.getApplicationContext(), "sfx/r1.wav");
		    
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


    public void loadSplashScreen()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // A plain atlas with no build step: splash.png is placed at 0,0 and must fit within 256 by
        // 256.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    public void unloadSplashScreen()
    {
        splashTextureAtlas.unload();
        // Nulling the region stops later code from drawing a texture that is no longer loaded.
        splash_region = null;
    }

	public void unloadMenuTextures() {
		// The atlas object is kept, so loadMenuTextures can upload it again. Both methods need
		// loadMenuResources to have run first.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}

	/**
	 * Must be called before any load method or BaseScene constructor, since both read these
	 * fields.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, SmoothCamera camera, VertexBufferObjectManager vbom)

    {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance()
    {
        // The instance is created eagerly when the class loads, and this method returns that same
        // object on every call.
        return INSTANCE;
    }
}
