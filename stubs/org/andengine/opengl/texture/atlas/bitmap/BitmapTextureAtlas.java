// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size that images are placed
// in. Loading only registers it with its TextureManager, since nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}

	public void unload() {
		mTextureManager.unloadTexture(this);
	}

	/**
	 * True straight after load() here; in AndEngine it turns true only once the GL thread has
	 * uploaded the texture.
	 */
	public boolean isLoadedToHardware() {
		return mTextureManager.isLoaded(this);
	}
}
