// Stand-in for AndEngine's Text: keeps its string; no glyphs are laid out.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Shape {
	private CharSequence text;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Size stays 0 by 0, unlike AndEngine, which sizes a text to its laid-out glyphs.
		super(pX, pY, 0, 0);
		text = pText;
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(final CharSequence pText) {
		text = pText;
	}

	public void setTextOptions(final TextOptions pTextOptions) {
	}
}
