/*
 * Puts an optional icon sprite at the center of a tinted circle background. appear and disappear
 * animate the background's scale between 0 and 1 over half a second, and because the icon is a
 * child of the background it scales with it.
 */
package com.ixlario.linegame.object;

import com.ixlario.linegame.manager.ResourcesManager;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class MenuButton extends Entity {
	private ResourcesManager resourcesManager = ResourcesManager.getInstance();
	private Sprite backgroundSprite;
	public Sprite iconSprite;


	public MenuButton(Sprite icon, Color color, VertexBufferObjectManager vbom){
		this.iconSprite = icon;

		backgroundSprite = new Sprite(0, 0, resourcesManager.circle_menu_region, vbom);
		backgroundSprite.setColor(color);
		attachChild(backgroundSprite);
		
		// A null icon gives a plain colored circle.
		if (iconSprite != null) {
			// Child coordinates, so half the background's width and height is its center.
			iconSprite.setPosition(backgroundSprite.getWidth()/2, backgroundSprite.getHeight()/2);
			backgroundSprite.attachChild(iconSprite);
		}
	
	}

	public void appear() {
		System.out.println("H: W :" + backgroundSprite.getHeight() + "fgd " +backgroundSprite.getWidth());

		backgroundSprite.registerEntityModifier(new ScaleModifier(0.5f, 0, 1, EaseCircularOut.getInstance()));
	}
	
	public Sprite getIconSprite() {
		return iconSprite;
	}
	
	public void disappear() {
		backgroundSprite.registerEntityModifier(new ScaleModifier(0.5f, 1, 0, EaseCircularOut.getInstance()));
	}

	public Sprite getBackgroundSprite() {
		return backgroundSprite;
	}

	/**
	 * Only replaces the reference: the new sprite is not attached and the old one stays on this
	 * entity, while appear and disappear then animate the new one.
	 */
	public void setBackgroundSprite(Sprite backgroundSprite) {
		this.backgroundSprite = backgroundSprite;
	}
	
}
