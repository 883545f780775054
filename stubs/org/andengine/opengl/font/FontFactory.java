// Stand-in for AndEngine's FontFactory: fonts from assets/, below a base path. A missing file
// fails at once. Nothing is drawn, so the antialiasing, the colours and the stroke are not kept.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
			String pAssetPath, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
		String path = sAssetBasePath + pAssetPath;
		try {
			// Opening the asset first turns a missing file into IllegalArgumentException with the
			// full path; Typeface.createFromAsset alone throws a RuntimeException.
			pAssetManager.open(path).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read font asset " + path, e);
		}
		return new Font(pTexture, Typeface.createFromAsset(pAssetManager, path), pSize);
	}
}
