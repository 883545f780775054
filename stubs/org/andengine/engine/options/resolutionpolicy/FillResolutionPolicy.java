// Stand-in for AndEngine's FillResolutionPolicy: the camera's world is stretched over the whole
// render surface, which is how the engine maps touches (see Engine.onTouch).
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
