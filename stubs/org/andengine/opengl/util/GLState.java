// Stand-in for AndEngine's GLState: nothing is drawn here, so it does nothing.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Empty here; AndEngine's GLState enables OpenGL dithering.
	 */
	public void enableDither() {
	}
}
