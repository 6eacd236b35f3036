/*
 * Builds a dialog as a tinted background sprite holding a wrapped question and up to three
 * optional buttons, each created only when its message is not null. Buttons and text are children
 * of the background, so the scale animations in appear and disappear grow and shrink the whole
 * dialog together. isShown records which of the two ran last and can also be set directly.
 */
package com.ixlario.linegame.object;

import com.ixlario.linegame.constants.ColorConstants;
import com.ixlario.linegame.manager.ResourcesManager;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class CustomDialog extends Entity {
	private Sprite backgroundSprite;
	private Sprite positiveButton;
	private Sprite negativeButton;
	private Sprite neutralButton;
	private String positiveMessage;
	private String negativeMessage;
	private String neutralMessage;
	private ResourcesManager resourcesManager = ResourcesManager.getInstance();
	private VertexBufferObjectManager vbom;
	private boolean isShown;
	private TextureRegion buttonTexture;


	public CustomDialog(TextureRegion backgroundTexture, TextureRegion buttonTexture, String question, String positiveMessage, String neutralMessage, String negativeMessage, VertexBufferObjectManager vbom) {
		this.vbom = vbom;
		this.buttonTexture = buttonTexture;
		backgroundSprite = new Sprite(0, 0, backgroundTexture, vbom);
		backgroundSprite.setColor(ColorConstants.c5);
		
		// The text is drawn at half scale, so its y of 400*0.5 = 200 is in the background's local
		// space.
		final float scale = 0.5f;
		Text t = new Text((backgroundSprite.getWidth()/2), 400*scale, resourcesManager.font, question, vbom);
		t.setScale(scale);
		// The wrap width is divided by the scale: 380/0.5 = 760 unscaled units shrink back to 380
		// on screen.
		TextOptions options = new TextOptions( AutoWrap.WORDS, 380 / scale, HorizontalAlign.CENTER, 0);

        t.setTextOptions(options);
		// The question is set again after the options, so it is laid out with them.
		t.setText(question);
		backgroundSprite.attachChild(t);
		attachChild(backgroundSprite);
		
		// A null message leaves both its field and its button null, which is why appear checks
		// negativeButton before using it.
		if (positiveMessage != null) {
			this.positiveMessage = positiveMessage;
			createPositiveButton();
		}
		
		if (neutralMessage != null) {
			this.neutralMessage = neutralMessage;
			createNeutralButton();
		}

		if (negativeMessage != null) {
			this.negativeMessage = negativeMessage;
			createNegativeButton();
		}
		
		// With no other button, the positive button moves from x = 100 to the background's
		// horizontal center.
		if (negativeButton == null && neutralButton == null) {
			positiveButton.setX((backgroundSprite.getWidth()/2));
		}
	}
	
	public Sprite getBackgroundSprite() {
		return backgroundSprite;
	}

	/**
	 * Only replaces the stored reference; the new sprite is not attached to the background.
	 */
	public void setPositiveButton(Sprite positiveButton) {
		this.positiveButton = positiveButton;
	}
	
	public void setNeutralButton(Sprite neutralButton) {
		this.neutralButton = neutralButton;
	}

	
	public void appear() {
		isShown = true;
		// Scales from 0 to 1 over 0.5 s, easing out; the colors below are set again on every call.
		backgroundSprite.registerEntityModifier(new ScaleModifier(0.5f, 0, 1, EaseCircularOut.getInstance()));
		if (negativeButton != null) {
			negativeButton.setColor(ColorConstants.c4);
		}
		positiveButton.setColor(ColorConstants.c3);
		backgroundSprite.setColor(ColorConstants.c2);
	}
	public void disappear() {
		isShown = false;
		// Only scales the background down to 0; the entity stays attached, so the dialog is hidden
		// from view rather than removed.
		backgroundSprite.registerEntityModifier(new ScaleModifier(0.5f, 1, 0, EaseCircularOut.getInstance()));
	}
	
	private void createPositiveButton() {
		// Placed at x = 100, y = 50 in the background's local space and drawn at half size; the
		// label is centered with the unscaled button size because it scales along with its parent.
		positiveButton = new Sprite(100, 50, buttonTexture, vbom);
		Text t = new Text((positiveButton.getWidth()/2), positiveButton.getHeight()/2, resourcesManager.font, positiveMessage, vbom);
		positiveButton.attachChild(t);
		positiveButton.setScale(0.5f);
		backgroundSprite.attachChild(positiveButton);
	}
	
	private void createNegativeButton() {
		// Sits at x = 300, to the right of the positive button at the same height.
		negativeButton = new Sprite(300, 50, buttonTexture, vbom);
		Text t = new Text((negativeButton.getWidth()/2), negativeButton.getHeight()/2, resourcesManager.font, negativeMessage, vbom);
		negativeButton.attachChild(t);
		negativeButton.setScale(0.5f);
		backgroundSprite.attachChild(negativeButton);
	}
	
	private void createNeutralButton() {
		
	}
	
	public String getNeutralMessage() {
		return neutralMessage;
	}

	public void setNeutralMessage(String neutralMessage) {
		this.neutralMessage = neutralMessage;
	}

	public Sprite getPositiveButton() {
		return positiveButton;
	}
	public Sprite getNegativeButton() {
		return negativeButton;
	}
	public Sprite getNeutralButton() {
		return neutralButton;
	}
	public boolean isShown() {
		return isShown;
	}
	public void setShown(boolean isShown) {
		this.isShown = isShown;
	}
	

	
}
