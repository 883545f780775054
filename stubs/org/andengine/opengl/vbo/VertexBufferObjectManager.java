// Stand-in for AndEngine's VertexBufferObjectManager: nothing is drawn, so no buffers are kept.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
