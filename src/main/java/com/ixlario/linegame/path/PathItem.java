/*
 * A plain track segment: a bottom-anchored square sprite with a circular joint sprite at its top
 * centre, so rotating or resizing the form carries the joint along, and the joint's scene position
 * is where the next segment starts.
 */
package com.ixlario.linegame.path;

import com.ixlario.linegame.manager.ResourcesManager;
import com.ixlario.linegame.object.RandomGenerator;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PathItem extends Entity{
	protected Sprite jointSprite;
	protected Sprite form;
	protected VertexBufferObjectManager vbom;
	protected ResourcesManager resourcesManager;
	/**
	 * The angles shuffleForm picks from; Path's angle rules compare against these values.
	 */
	private int[] possibleRotations = {-90,-45,0,45,90};

	public PathItem(VertexBufferObjectManager mvbom) {
		vbom = mvbom;
		resourcesManager = ResourcesManager.getInstance();
		createForm();
		createJoint();
	}
	protected void createForm() {
		form = new Sprite(0, 0,70, 100, resourcesManager.square_region,vbom);
		form.setAnchorCenter(0.5f, 0);
		attachChild(form);


	}

	protected void createJoint() {
	    jointSprite = new Sprite(0,0,70,70, resourcesManager.circle_region, vbom);
	    jointSprite.setTag(1);
	    form.attachChild(jointSprite);
	    // The joint is a child of the form, so these are form-local coordinates, centred
	    // horizontally on the top edge.
	    jointSprite.setPosition(form.getWidth()/2,form.getHeight());
	}

	/**
	 * Picks a new angle and height, then moves the joint to the new top edge; without that last
	 * step the joint would stay at the old length.
	 */
	protected void shuffleForm() {

		int rotation = possibleRotations[RandomGenerator.generateRandomNumber(0, possibleRotations.length)];
		form.setRotation(rotation);
		form.setHeight(RandomGenerator.generateRandomNumber(100, 200));
	    jointSprite.setPosition(form.getWidth()/2,form.getHeight());
	}

	public void autoPositionJoint() {
			 jointSprite.setPosition(form.getWidth()/2,form.getHeight());
	}


	public Sprite getForm() {
		return form;
	}

	public Sprite getJointSprite() {
		return jointSprite;
	}





}
