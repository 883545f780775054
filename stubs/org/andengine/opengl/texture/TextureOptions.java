// Stand-in for AndEngine's TextureOptions: nothing is drawn, so the filtering is only named.
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR,
	BILINEAR_PREMULTIPLYALPHA
}
