// Stand-in for AndEngine's TextureManager: keeps the textures that are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<ITexture> mLoadedTextures = new HashSet<ITexture>();

	public void loadTexture(ITexture pTexture) {
		mLoadedTextures.add(pTexture);
	}

	public void unloadTexture(ITexture pTexture) {
		mLoadedTextures.remove(pTexture);
	}

	public boolean isLoaded(ITexture pTexture) {
		return mLoadedTextures.contains(pTexture);
	}
}
