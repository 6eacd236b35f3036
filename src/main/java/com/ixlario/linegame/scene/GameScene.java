package com.ixlario.linegame.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.ixlario.linegame.base.BaseScene;
import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.manager.SceneManager;
import com.ixlario.linegame.object.Cursor;
import com.ixlario.linegame.path.BodyPathItem;
import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.path.PathItem;
import com.ixlario.linegame.path.ScaleRectanglesPathItem;
import com.ixlario.linegame.prefs.RecordPreferences;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Scrolling game scene. The player drags the cursor body along a generated path while the camera
 * moves upward. The run is lost in any frame where the cursor neither touches nor overlaps the
 * path.
 */
public class GameScene extends BaseScene implements
		IOnAreaTouchListener, IOnSceneTouchListener
{
	private HUD gameHUD;
	private Text scoreText;
	private PhysicsWorld physicsWorld;
	private Cursor cursor;
	private Path path;
	private boolean isTouched;
	private boolean hasGameEnded;
	private float currentSpeed;
	private float speed;
	private boolean isGameOver;
	private boolean isGameOverScreenShown;
	private FixtureDef fixtureDef;
	private boolean cursorCollidesWithPath;
	private boolean cursorHasContactToPath;
	private boolean cursorHitObstacle;
	private boolean hasGameStarted;
	private Background background;
	private float distance;

	
	/**
	 * Tag set on the cursor entity. It differs from the menu tags, which are only used in
	 * MainMenuScene.
	 */
	private int CURSOR_TAG  = 1;  
    /* Static body used as the anchor of the active mouse joint */
     private Body groundBody = null;
     MouseJoint mjActive = null;  
    /* Pixels per Box2D meter */
     private float pixelToMeterRatio = 32.0f;
     /**
      * Number of update frames to wait after a loss before the game-over scene loads. With 100
      * frames the loss colour stays visible for that long.
      */
     private int gameOverDelay;

	@Override
	public void createScene()
	{
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		speed = 0f;
		distance = 0f;
		currentSpeed = 3f;
		gameOverDelay = 100;
		isGameOver = false;
		hasGameEnded = false;
		isGameOverScreenShown = false;
		// A very large vertical limit makes the camera follow each setCenter call with practically
		// no lag, so the per-frame scroll lands at once.
		camera.setMaxVelocityY(1000000);
		createBackground();
		createPhysics();
		// The path and the cursor both take physicsWorld and fixtureDef, so createPhysics must run
		// before them.
		createPath();
		createCursor();
		createHUD();
	
	}

	@Override
    protected void onManagedUpdate(float pSecondsElapsed)
	{
        super.onManagedUpdate(pSecondsElapsed);
	// Play does not start until the camera has settled on the start center (240, 1200).
	if(!hasGameStarted){
		camera.setZoomFactor(1);
		camera.setCenter(240, 1200);
		if(camera.getCenterY() == 1200)
			hasGameStarted = true;
	}else{
		if(!hasGameEnded){
        // Scrolls by speed pixels per frame. speed stays 0 until the cursor is first grabbed and
        // drops back to 0 on release, so the view pauses while nothing is held.
        camera.setCenter(240, camera.getCenterY() + speed);
        // Distance grows by a hundredth of the scroll. At speed 3 that is 0.03 per frame, so 50 m
        // takes about 1667 frames.
        distance+=speed * 0.01;
        // Speed steps are 3, 3.5, 4 and 4.5. Each check matches only the step before it, so every
        // increase fires once. The values 3.5 and 4.0 are exact in float, so the equality tests
        // match after the additions.
        if(distance > 50 && currentSpeed == 3f){
        	currentSpeed +=0.5f;
        	speed = currentSpeed;
        	resourcesManager.activity.toastOnUiThread("Speed increased!");
        }
        if(distance > 150 && currentSpeed == 3.5){
          	currentSpeed +=0.5f;
           	speed = currentSpeed;
           	resourcesManager.activity.toastOnUiThread("Speed increased!");
           }
        if(distance > 400 && currentSpeed == 4f){
          	currentSpeed +=0.5f;
           	speed = currentSpeed;
           	resourcesManager.activity.toastOnUiThread("Speed increased!");
           }
        // Thin lines switch on once, at 300 m. After that the flag is already true and the check
        // is skipped.
        if(distance > 300 && path.isAreThinLinesEnabled() == false){
      		path.setAreThinLinesEnabled(true);
      		resourcesManager.activity.toastOnUiThread("Thin Lines!");
      	}
        scoreText.setText(Math.round(distance)+ " m");
        
        System.out.println("pathy" + path.getY());
        PathItem[] items= path.getPathItems();
        // Overlap is recomputed from scratch every frame. Only the last branch of the loop can set
        // it true.
        cursorCollidesWithPath = false;
        for(int i = 0; i < items.length; i ++){
        	PathItem item = items[i];
        	// An item more than 1000 px below the camera center has scrolled away, so a new path
        	// piece is generated. When that item is at index 10, the special item is re-rolled
        	// first.
        	if(item.getForm().getY() < camera.getCenterY() - 1000){
        		if(i == 10){
        			path.randomizeSpecialItem();       		
        		}
        		path.createRandomPath(1);
        	}
        	// Overlapping one of these sprites marks a hit, which ends the run this frame.
        	if(item instanceof ScaleRectanglesPathItem){
        		System.out.println("isinstanceof");
        		ScaleRectanglesPathItem sItem = (ScaleRectanglesPathItem)item;
        		for(Sprite s: sItem.getSprites() ){
        			if(s.collidesWith(cursor.getHitbox())){
        				cursorCollidesWithPath = false;
        				cursorHasContactToPath = false;
        				cursorHitObstacle = true;
        			}
        		}
        	}else if(item instanceof BodyPathItem){
        			
        	}else if(cursor.getHitbox().collidesWith(item.getForm()) || cursor.getHitbox().collidesWith(item.getJointSprite()) ){
	        		// For ordinary items, touching either the form or the joint sprite counts as
	        		// being on the path.
	        		cursorCollidesWithPath = true;
	        	}
        }
        /* The game is lost when the cursor has hit an obstacle, or neither touches nor overlaps the path */
        if(cursorHitObstacle || !cursorHasContactToPath && !cursorCollidesWithPath)
        		{
        	System.out.println("gameended");
		        	if(resourcesManager.soundEnabled)
		        	resourcesManager.gameoverSound.play();
		        	camera.setZoomFactor(1);
        		System.out.println("lost collides"+ cursorCollidesWithPath + "contact" + cursorHasContactToPath);
            	background.setColor(ColorConstants.c5);
            	isGameOver = true;
            	// Zero speed stops the scroll. hasGameEnded stops this whole block from running
            	// again. A held joint and its ground body are destroyed, as on release.
            	speed = 0f;
    	        if(mjActive != null){
    	        	physicsWorld.destroyJoint(mjActive);
    	        	physicsWorld.destroyBody(groundBody);
    	        }
    	        mjActive = null;
    	        hasGameEnded = true;
        		}
        }
        // Moves the joint target up by the same scroll, converted from pixels to meters, so the
        // held cursor keeps pace with the camera.
        if( mjActive != null && !isGameOver && isTouched)
        {
        Vector2 vec = new Vector2(mjActive.getTarget().x , mjActive.getTarget().y + speed / pixelToMeterRatio);
        mjActive.setTarget(vec);
        }
        if(isGameOver){
        	gameOverDelay--;
        	// The last score is saved and the game-over scene loaded only once, because the shown
        	// flag blocks repeats.
        	if(gameOverDelay <= 0 && isGameOverScreenShown == false){
        		RecordPreferences.getInstance().saveLastScore(distance);
                SceneManager.getInstance().loadGameOverScene(engine);
                isGameOverScreenShown = true;
        	}
        	
        }
        }
        
	}

	/**
	 * Requires physicsWorld and fixtureDef. The cursor form is the touch area that starts
	 * dragging.
	 */
	private void createCursor()
	{
		cursor = new Cursor(vbom, physicsWorld, fixtureDef);
		attachChild(cursor);
        //set tag of the cursor object
		cursor.setTag(CURSOR_TAG);
		//register touch to the cursor sprite object
		registerTouchArea(cursor.getForm());
	}

	@Override
	public void onBackKeyPressed()
	{
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene()
	{
		// Detaches the HUD and chase entity and re-centers the camera for the menu layout.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(240, 400);
		// The world is freed on the update thread, after the Box2D changes already queued there.
		resourcesManager.activity.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				physicsWorld.dispose();
			}
		});

	}
	
	private void createPath(){
		path = new Path(vbom, physicsWorld, fixtureDef);
		attachChild(path);
	}
	
	private void createHUD()
	{
		gameHUD = new HUD();

		// The long initial string reserves glyph capacity. The text capacity is fixed by the
		// initial length, so later setText calls with longer scores still fit.
		scoreText = new Text(20, 710, resourcesManager.font, "Distance: 10000000000000000000 m", new TextOptions(HorizontalAlign.LEFT), vbom);
		scoreText.setAnchorCenter(0, 0);
		scoreText.setText("Score: 0");
		scoreText.setColor(ColorConstants.c5);
		gameHUD.attachChild(scoreText);
		

		camera.setHUD(gameHUD);
		
		gameHUD.setOnAreaTouchListener(this);
	}
	private void createBackground(){
		
		background = new Background(ColorConstants.c1) ;
		setBackground(background);
	}
	
	private void createPhysics(){
		System.out.println("physics created");
		// Zero gravity: bodies move only through the mouse joint.
		physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
		// The last argument makes fixtures sensors. Contacts are reported but produce no collision
		// response.
		fixtureDef = PhysicsFactory.createFixtureDef(0f, 0f, 0f, true);
		physicsWorld.setContactListener(new ContactListener() {
			
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				
			}
			
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
				
			}
			
			@Override
			public void endContact(Contact contact) {
				System.out.println("ENDKONTAKT");
				// Only the end of a path-to-cursor contact clears the flag. As in beginContact,
				// user data that is not a String is ignored.
				try{
					String userDataA = (String) contact.getFixtureA().getBody().getUserData();
					String userDataB = (String) contact.getFixtureB().getBody().getUserData();
					if(userDataA.equals("path") && userDataB.equals("cursor") || userDataB.equals("path") && userDataA.equals("cursor"))
					{
						cursorHasContactToPath = false;
					}
				}catch(Exception e){
				}
				
			}
			
			@Override
			public void beginContact(Contact contact) {
				// User data is expected to be a String. Null or other data throws here, the catch
				// swallows it, and the contact is ignored.
				try{
					String userDataA = (String) contact.getFixtureA().getBody().getUserData();
				
				String userDataB = (String) contact.getFixtureB().getBody().getUserData();
				System.out.println("contact" + userDataA + userDataB);
				// Touching an obstacle marks the hit, so the next update ends the run.
				if(userDataA.equals("obstacle") && userDataB.equals("cursor") || userDataB.equals("obstacle") && userDataA.equals("cursor"))
				{

					System.out.println("blaobstacle");
					cursorHasContactToPath = false;
					cursorCollidesWithPath = false;
					cursorHitObstacle = true;
				}
				// Only path-to-cursor contact sets the contact flag.
				if(userDataA.equals("path") && userDataB.equals("cursor") || userDataB.equals("path") && userDataA.equals("cursor"))
				{

					System.out.println("blapat");
					cursorHasContactToPath = true;
				}

				}catch(Exception e){
					
				}
				
			}
		});
		
		registerUpdateHandler(physicsWorld);
	}
//Mouse Joint connect the target point where it should go, just create a bodyDef that give the point where to go
    public MouseJoint createMouseJoint(final AnimatedSprite box , float x , float y) 
    {  
         //findBodyByShape returns the physics body connected to the sprite
         Body boxBody = physicsWorld.getPhysicsConnectorManager().findBodyByShape(box);  
         //convert the touch point, relative to the 60 x 60 sprite's center, into a world point
         Vector2 worldPoint = boxBody.getWorldPoint(new Vector2((x - 30 )/pixelToMeterRatio , (y - 30 )/pixelToMeterRatio));  
        //create a new Mouse Joint Definition object
         MouseJointDef mjd = new MouseJointDef(); 
         mjd.bodyA = this.groundBody;   //define bodyA as the ground body
         //The body which should act with the mouse joint
         mjd.bodyB = boxBody;
         // The contact listener identifies the cursor by this user data.
         mjd.bodyB.setUserData("cursor");
         mjd.dampingRatio = 0.1f;  
         mjd.frequencyHz=30.0f;   
         //max force is relative to the body's mass
         mjd.maxForce=(1000.0f * boxBody.getMass());
         mjd.collideConnected = true;
         //set destination(/target) where to go
         mjd.target.set(worldPoint);
         return (MouseJoint) physicsWorld.createJoint(mjd);  
    }  
    //Called when anything in the scene is touched
    @Override  
    public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent)  
    { 
        boolean handle = true;  
        System.out.println("scenetouchevent");
         if(physicsWorld != null)  
         {  
        		  //Action of move the finger on screen
                 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){ 
                	 // Box2D changes are queued onto the update thread instead of running on the
                	 // touch thread.
                	 resourcesManager.activity.runOnUpdateThread(new Runnable()
         	        {
        				@Override
        				public void run()
        				{
		                 if(mjActive != null)  
		                 {   
		                         //This vector represents the position on screen where you touching
		                         Vector2 vec = new Vector2(pSceneTouchEvent.getX() / pixelToMeterRatio  , pSceneTouchEvent.getY() / pixelToMeterRatio);
		                         //set the target to the mouse joint  
		                         mjActive.setTarget(vec);    
		                 }
        				}
         	        });
         	                                        
                 }  
                 else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL)  
                 {  
                        //destroy the joint which are added previously in mouse joint at time of touching the object 
                	 resourcesManager.activity.runOnUpdateThread(new Runnable()
         	        {
        				@Override
        				public void run()
        				{System.out.println("releaseit");
		                        if(mjActive != null)  
		                        {  
		                             // Releasing stops both bodies and pauses scrolling. It then
		                             // destroys the joint and ground body, so the next press
		                             // builds fresh ones.
		                             isTouched = false;
		                        	 Vector2 vec = new Vector2(0, 0);
		                             mjActive.getBodyA().setLinearVelocity(vec);
		                             mjActive.getBodyA().setAngularVelocity(0);
		                             mjActive.getBodyB().setAngularVelocity(0);

		                             mjActive.getBodyB().setLinearVelocity(vec);
		                             speed = 0f;
		                             physicsWorld.destroyJoint(mjActive);  
		                             physicsWorld.destroyBody(groundBody);  
		                             //assign the null value to the active mouse joint 
		                             mjActive = null ; 
		                        }  
        				}
         	        });
         	         
                 }  
                 else
                 {
                	 // Other actions, such as DOWN, are left to the area touch listener.
                	 handle = false;
                 }
        }  
        return handle ;  

   }

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		boolean handle = false;  
	      
        // Only a press is handled here. It starts both the movement and the scrolling.
        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {  
			resourcesManager.activity.runOnUpdateThread(new Runnable()
	        {
				@Override
				public void run()
				{
        				//if the touched object is main Cursor sprite then go to the body cursor object
		               if(pTouchArea instanceof AnimatedSprite) 
		               { 
				           		isTouched = true; 
				        		speed = currentSpeed;
			        		 //if there is any Mouse Joint is exist than nothing will happen
					           	AnimatedSprite face = (AnimatedSprite) pTouchArea;  
				                // Only one joint exists at a time. Presses made while dragging
				                // only reset the speed.
				                if(mjActive == null)  
				                { 
				                       System.out.println("vektor erzeugen");
				                       // calculate the exact X, Y location to set and set the object to Mouse Joint
				                       Vector2 vector = new Vector2(pTouchAreaLocalX / pixelToMeterRatio, pTouchAreaLocalY / pixelToMeterRatio);  
				                       BodyDef groundBodyDef = new BodyDef();  
				                       groundBodyDef.position.set(vector);  
				                       groundBody = physicsWorld.createBody(groundBodyDef);  
				                       mjActive = createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);  
				                 }  
	               }  
				}
	        });
	                                    
	        handle = true;  
      }
		return handle;
	}
	@Override
	public void appear()
	{
		
	}

	

}
