// Stand-in for AndEngine's Text: text refused when it is longer than the capacity it was created
// with. Nothing is drawn, so the font is not used and the text has no size.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		// AndEngine throws OutOfCharactersException for too long a text; this stub throws
		// IllegalArgumentException.
		if (pText.length() > mCharactersMaximum)
			throw new IllegalArgumentException("\"" + pText + "\" is longer than " + mCharactersMaximum + " characters");
		mText = pText;
	}
}
