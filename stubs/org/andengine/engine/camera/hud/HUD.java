// Stand-in for AndEngine's HUD: a scene fixed to the camera; its coordinates are the camera's view
// and it gets touches before the engine's scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
