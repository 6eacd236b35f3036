/*
 * Builds a winding track of MAX_PATH_COUNT segments inside a 480-wide play area, reusing the same
 * PathItem objects as a ring buffer indexed by currentPosition. createRandomPath places each
 * segment at the joint of the one before it. Outside slots 7 to 10 it shuffles the segment's angle
 * and length until it clears the invisible walls, the earlier segments and two angle rules. Slots
 * 7 to 10 are steered back to x = 240, where the physics-backed special item in slot 10 sits. A
 * segment that cannot be placed makes the builder step back one slot, and randomizeSpecialItem
 * decides which special item fills slot 10.
 */
package com.ixlario.linegame.path;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixlario.linegame.object.RandomGenerator;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Path extends Entity{
	/**
	 * Slot count of the ring buffer; slot 10 is reserved for a special item, so only 20 plain
	 * items are created.
	 */
	private final int MAX_PATH_COUNT = 21;
	private PathItem[] pathItems;
	private PathItem lastPathItem;
	private PathItem currentPathItem;
	/**
	 * Slot to place next; wraps from MAX_PATH_COUNT-1 back to 0 and steps back one slot on a
	 * failed placement.
	 */
	private int currentPosition;
	/**
	 * When true, plain segments are narrowed to 50 px as they are placed.
	 */
	private boolean areThinLinesEnabled;

	private float speed = 1;

	/**
	 * True until the first segment is placed; it makes slot 0 start at the fixed point (240, 900)
	 * and stops that first segment from being shuffled.
	 */
	private boolean isFirstItem;
	private VertexBufferObjectManager vbom;
	private Rectangle ground;
	private Rectangle roof;
	private Rectangle left;
	private Rectangle right;
	private FixtureDef fixtureDef;
	private PhysicsWorld physicsWorld;
	private PathItem[] specialItems;
	public Path(VertexBufferObjectManager pvbom,PhysicsWorld pPhysics,FixtureDef pfixtureDef){	
		vbom = pvbom;
		physicsWorld = pPhysics;
		fixtureDef =pfixtureDef;
		createWalls();
		createPathItems();
		currentPosition = 0;
		isFirstItem = true;
		createRandomPath(MAX_PATH_COUNT);
	}

	/**
	 * Ground and roof span the 480 width at y = 1 and y = 799; the side walls are 4000 tall and
	 * are re-centred on each start point's y, so they cover the segment under test. All four are
	 * invisible and serve only for collidesWith checks.
	 */
	private void createWalls() {

		ground = new Rectangle(240, 1, 480, 2, vbom);
		roof  = new Rectangle(240, 799, 480, 2, vbom);
		left = new Rectangle(1,400,1,4000,vbom);
		right = new Rectangle(477,400,2,4000, vbom);
		ground.setVisible(false);
		roof.setVisible(false);
		left.setVisible(false);
		right.setVisible(false);
		attachChild(ground);
		attachChild(roof);
		attachChild(left);
		attachChild(right);
	}

	private void createPathItems() {
		pathItems = new PathItem[MAX_PATH_COUNT];

		for (int i = 0; i < pathItems.length; i++) {

			// Slot 10 stays null here; randomizeSpecialItem fills it at the end of this method,
			// before createRandomPath reads it.
			if (i!=10) {
				pathItems[i] = new PathItem(vbom);
				attachChild(pathItems[i]);
			}

		}
		//Specialobject
		specialItems = new PathItem[16];
		specialItems[0] = new RingPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[1] = new RotatingObstacleItem(vbom,physicsWorld,fixtureDef);
		specialItems[2] = new RotatingBallObstacleItem(vbom,physicsWorld,fixtureDef);
		specialItems[3] = new RotatingCrossObstacleItem(vbom,physicsWorld,fixtureDef);
		specialItems[4] = new RectangleRingPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[5] = new MultipleSquaresPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[6] = new StarObstacleItem(vbom,physicsWorld,fixtureDef);
		specialItems[7] = new MultipleCirclesPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[8] = new ScaleRectanglesPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[9] = new MovingRectanglesPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[10] = new ScaleCrossPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[11] = new RotatingCrossPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[12] = new ClashingLinesPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[13] = new BlinkingSquaresPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[14] = new LongRotatingRectanglesPathItem(vbom,physicsWorld,fixtureDef);
		specialItems[15] = new BlinkingCirclesPathItem(vbom,physicsWorld,fixtureDef);
		for (PathItem item : specialItems) {
			attachChild(item);
		}
		randomizeSpecialItem();
	}  

	
	public void randomizeSpecialItem(){
		//in middle
		int setTarget = RandomGenerator.generateRandomNumber(0, specialItems.length);
		// The chosen special item takes slot 10, and every other special item is put to sleep, so
		// only one is visible and physically active.
		pathItems[10] = specialItems[setTarget];
		for (int i = 0; i < specialItems.length; i++) {

			RingPathItem tempItem = (RingPathItem)specialItems[i];
			if (i!=setTarget) {
				tempItem.sleep();
			}else{
				tempItem.wakeUp();
			}
		}
		
	}
	
	

	/**
	 * hcount counts net successes: each placed segment adds one and each failed slot subtracts
	 * one, so the loop runs until count more placements than step-backs have happened, and it can
	 * drop below zero on repeated failures.
	 */
	public void createRandomPath(int count){
		int hcount = 0;
		do
		{



			currentPathItem = pathItems[currentPosition];

			//new PathItem on Center  of lastItems
			float[] lastPoint = findStartPointAndLastPathItem();

			// The side walls follow the start height, so the wall test covers this segment
			// wherever it is on the track.
			left.setY(lastPoint[1]);
			right.setY(lastPoint[1]);


			currentPathItem.getForm().setPosition(lastPoint[0], lastPoint[1]);
			// Ring items are driven by a physics body through a PhysicsConnector, so the body is
			// moved to the same point, converted to metres, or the connector would copy its old
			// position back onto the sprite.
			if (currentPathItem instanceof RingPathItem) {
				RingPathItem tempItem = (RingPathItem)currentPathItem;
				 Vector2 v2 = Vector2Pool.obtain(lastPoint[0]/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, lastPoint[1]/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
				 tempItem.getBody().setTransform(v2, 0);
			}
			boolean wasAddingSuccessfull;


			// The width check avoids resizing a segment that is already narrow; ring items keep
			// their own size.
			if (areThinLinesEnabled && (currentPathItem.getForm().getWidth() !=50 ) && !(currentPathItem instanceof RingPathItem)) {
				currentPathItem.getForm().setWidth(50);
				currentPathItem.getJointSprite().setWidth(50);
				currentPathItem.getJointSprite().setHeight(50);
				currentPathItem.autoPositionJoint();
			}
			//Go back to starting point
			if (currentPosition>6 && currentPosition<11) {
				
				// Slots 7 to 10 follow fixed rules instead of random shuffles, so the track
				// reaches the middle by slot 10; slot 10 matches no case and is accepted where it
				// stands.
				wasAddingSuccessfull = tryToGoBackToMiddle();
			}else{
				wasAddingSuccessfull = tryToAddPathItem();

			}





			// On failure the previous slot is revisited and reshuffled on the next pass, wrapping
			// from 0 to the last slot, and findStartPointAndLastPathItem is called again to
			// refresh lastPathItem for that slot.
			if (!wasAddingSuccessfull) {
				//step back
				if (currentPosition >0) {  
					currentPosition--;
				}
				else { // Go to the last item
					currentPosition = MAX_PATH_COUNT-1;

				}
				hcount--;
				findStartPointAndLastPathItem();
				System.out.println("step back");

			}else{
				if (isFirstItem) {
					isFirstItem = false;
				}
				currentPosition++;
				hcount++;
				System.out.println("Bau erfolgreich");
				if (currentPosition>=MAX_PATH_COUNT) {
					currentPosition = 0;
				}
			}
			System.out.println("hcount"+hcount);
		} while(hcount<count);
	}

	/**
	 * Slot 7 is set upright and rejected if it hits a wall; slot 8 turns sideways with a height
	 * equal to the horizontal distance from its start to x = 240; slot 9 is an upright 100 px
	 * piece. Example: a start at x = 340 gives rotation -90 and height 100.
	 */
	private boolean tryToGoBackToMiddle() {
		switch (currentPosition) {
		case 7:
			 currentPathItem.getForm().setRotation(0);
			 currentPathItem.autoPositionJoint();
			if (collidesWithWall(currentPathItem.getForm())) {
				return false;
				
			}
			break;
		case 8:
			float targetPos = currentPathItem.getForm().getX();
			if (targetPos>240) {
				currentPathItem.getForm().setRotation(-90);
				currentPathItem.getForm().setHeight(targetPos-240);
			}
			else {

				currentPathItem.getForm().setRotation(90);
				currentPathItem.getForm().setHeight(240-targetPos);
			}
			currentPathItem.autoPositionJoint();
			break;
		case 9:
			currentPathItem.getForm().setRotation(0);
			currentPathItem.getForm().setHeight(100);
			currentPathItem.autoPositionJoint();
			break;
		}
		return true;


	}

	/**
	 * Shuffles the current segment up to 11 times and keeps the first shape that clears the walls,
	 * the earlier segments and both angle rules; the track's first segment is not shuffled, so
	 * only its current shape is tested.
	 */
	private boolean tryToAddPathItem() {
		boolean isItImpossibleToCreatePath = true;
		int watchdogcounter = 0;
        int maxNumber = 10;
		//Find right position
		do	{
			System.out.println("neu mischen");
			watchdogcounter++;
			if (!isFirstItem) {
				currentPathItem.shuffleForm();
			}

			float lastDegree;
			// With no previous segment the angle -1 is used; shuffleForm never picks it, so
			// neither angle rule can reject the segment.
			if (lastPathItem == null) {
				lastDegree = -1;
			}else{
				lastDegree = lastPathItem.getForm().getRotation();
			}

			if (!collidesWithWall(currentPathItem.getForm()) &&
					!isTheSameDegreeAsBefore(Math.round(lastDegree),Math.round(currentPathItem.getForm().getRotation())) &&
					!collidesWithOtherPath(currentPathItem.getForm(),currentPosition) && !isToDeep(Math.round(lastDegree),Math.round(currentPathItem.getForm().getRotation()))

					)
			{
				isItImpossibleToCreatePath = false;
			}
		}while(isItImpossibleToCreatePath && watchdogcounter<=maxNumber);
		if (watchdogcounter >=maxNumber) {
			return false;
		}
		else return true;
	}

	/**
	 * Returns the scene centre of the previous slot's joint, or (240, 900) for the very first
	 * segment, and sets lastPathItem as a side effect, with slot 0 looking back to the last slot
	 * once the track exists.
	 */
	private float[] findStartPointAndLastPathItem(){
		float[] lastPoint = new float[2];
		if (currentPosition == 0) {
			if (isFirstItem) {
				lastPoint[0] = 240;
				lastPoint[1] = 900;
				return lastPoint;
			}
			else {
				lastPathItem = pathItems[MAX_PATH_COUNT-1];
			}
		}else{
			lastPathItem = pathItems[currentPosition-1];
		}

		lastPoint = lastPathItem.getJointSprite().getSceneCenterCoordinates();
		return lastPoint;
	}

	private boolean collidesWithOtherPath(Sprite pPathItem,int curpos) {
		boolean isCollision = true;
		// Slot curpos-1 is skipped because it shares a joint with the new segment, so slots 0 and
		// 1 have nothing to test; only lower slots are checked, so segments left at higher slots
		// from the previous pass are ignored.
		if (curpos >1) {
			for (int j = 0; j < curpos-1; j++) {   //the last should collides, because its the last path item
				if (pPathItem.collidesWith(pathItems[j].getForm())) {
					System.out.println("j"+j);
					System.out.println("Pfad " + curpos +"kollidiert mit Pfad "+j+".");
					return isCollision;
				}
			}
		}
		return false;
	}

	/**
	 * Compares absolute angles, so 45 after -45 counts as a repeat, while two upright 0 pieces in
	 * a row are allowed.
	 */
	private boolean isTheSameDegreeAsBefore(int d1,int d2) {
		System.out.println("Grad1"+Math.abs(d1)+"Grad2"+ Math.abs(d2));
		if (Math.abs(d1) == Math.abs(d2) && d1 != 0) {
			System.out.println("Gradzahl gleich"+d1+"ld"+ d2+"c"+currentPosition);
			return true;

		}
		else return false;

	}

	/**
	 * Rejects two steep pieces in a row, where both angles have magnitude 90 or more, for example
	 * -90 after 90.
	 */
	private boolean isToDeep(int d1,int d2){
		if (Math.abs(d2)>= 90 && Math.abs(d1)>= 90) {
			System.out.println("Zu steil"+d2+d1);
			return true;
		}else{
			return false;
		}

	}

	private boolean collidesWithWall(Sprite pPathItem) {

		// Only the ground and the two side walls are tested; the roof takes no part.
		if (pPathItem.collidesWith(ground) || pPathItem.collidesWith(right) ||  pPathItem.collidesWith(left)) {
			System.out.println(currentPosition + "Kollidiert mit Wand"+pPathItem.getY() + " + X"+ pPathItem.getX());
			return true;
		}else{
			return false;
		}
	}
	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public PathItem[] getPathItems() {
		return pathItems;
	}

	public void setPathItems(PathItem[] pathItems) {
		this.pathItems = pathItems;
	}

	public boolean isAreThinLinesEnabled() {
		return areThinLinesEnabled;
	}

	public void setAreThinLinesEnabled(boolean areThinLinesEnabled) {
		this.areThinLinesEnabled = areThinLinesEnabled;
	}




}
