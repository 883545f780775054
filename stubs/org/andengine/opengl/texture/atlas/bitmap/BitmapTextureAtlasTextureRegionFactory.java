// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions for images in assets/,
// below a base path. A region's size is read from the real image; nothing else of it is decoded.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Placed when the atlas is built. */
	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		int[] size = readSize(pContext, pAssetPath);
		TextureRegion region = new TextureRegion(pAtlas, 0, 0, size[0], size[1]);
		pAtlas.addTextureAtlasSource(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pTileColumns, int pTileRows) {
		int[] size = readSize(pContext, pAssetPath);
		TiledTextureRegion region = new TiledTextureRegion(pAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows);
		pAtlas.addTextureAtlasSource(region);
		return region;
	}

	/** Placed at once at (x, y); refused when the image does not fit in the atlas there. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX,
			int pTextureY) {
		int[] size = readSize(pContext, pAssetPath);
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + size[0] > pAtlas.getWidth() || pTextureY + size[1] > pAtlas.getHeight())
			throw new IllegalArgumentException(pAssetPath + " does not fit in the " + pAtlas.getWidth() + "x" + pAtlas.getHeight()
					+ " atlas at " + pTextureX + "," + pTextureY);
		return new TextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	private static int[] readSize(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read asset " + sAssetBasePath + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new IllegalArgumentException("asset " + sAssetBasePath + pAssetPath + " is not an image");
		return new int[] { options.outWidth, options.outHeight };
	}
}
