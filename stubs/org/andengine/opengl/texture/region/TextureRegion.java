// Stand-in for AndEngine's TextureRegion: an image placed in a texture atlas, as its source.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
	private final ITexture mTexture;
	private final int mTextureWidth, mTextureHeight;
	private int mTextureX, mTextureY;

	public TextureRegion(ITexture pTexture, int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public ITexture getTexture() {
		return mTexture;
	}

	public int getTextureX() {
		return mTextureX;
	}

	public int getTextureY() {
		return mTextureY;
	}

	public int getTextureWidth() {
		return mTextureWidth;
	}

	public int getTextureHeight() {
		return mTextureHeight;
	}

	public void setTexturePosition(int pTextureX, int pTextureY) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}

	/**
	 * Unscaled and unrotated here; AndEngine's TextureRegion scales the size and swaps width and
	 * height for a rotated region.
	 */
	public float getWidth() {
		return mTextureWidth;
	}

	public float getHeight() {
		return mTextureHeight;
	}
}
