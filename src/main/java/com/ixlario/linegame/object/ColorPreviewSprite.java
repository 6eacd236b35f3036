/*
 * Shows a color scheme as a row of five tinted copies of one texture, set 50 units apart along x,
 * and can retint the same sprites to show another scheme.
 */
package com.ixlario.linegame.object;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ColorPreviewSprite extends Entity {
	private ArrayList<Sprite> spriteList = new ArrayList<Sprite>();


	public ColorPreviewSprite(ColorScheme scheme, TextureRegion texture, VertexBufferObjectManager vbom) {
		// Reads colors 0 to 4, so the scheme must hold at least five colors; sprite i sits at x =
		// i*50, so the last one is at x = 200.
		for (int i = 0; i < 5; i++) {
			Sprite s = new Sprite(i * 50, 0, texture, vbom);
			s.setColor(scheme.getColors().get(i));
			attachChild(s);
			spriteList.add(s);
		}
	}
	
	public void applyNewScheme(ColorScheme scheme) {
		for (Sprite s:spriteList) {
			System.out.println("applied");
			System.out.println("applynewscheme");
			// indexOf gives the sprite's list position, which equals the color index it got in the
			// constructor, so color i again lands on the sprite at x = i*50.
			s.setColor(scheme.getColors().get(spriteList.indexOf(s)));
		}
	}

}
