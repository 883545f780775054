// Stand-in for AndEngine's TiledTextureRegion: an image split into columns x rows of tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(ITexture pTexture, int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight,
			int pTileColumns, int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public float getWidth() {
		// Every tile is an equal grid cell here, while AndEngine returns the current tile's own
		// width.
		return getTextureWidth() / mTileColumns;
	}

	@Override
	public float getHeight() {
		return getTextureHeight() / mTileRows;
	}
}
