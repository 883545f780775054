// Stand-in for AndEngine's Scene: the root entity that the engine updates, with its background,
// its touch areas and its touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private SpriteBackground mBackground;

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** No child scene can be set with this stand-in, so there is none to clear. */
	public void clearChildScene() {
	}

	/**
	 * The touch areas under the touch, the last registered first, until one consumes it; then the
	 * touch listener. True when the touch was consumed.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Entity area = mTouchAreas.get(i);
			if (area.contains(x, y)) {
				// Local coordinates here are the offset from the area's top-left corner, with
				// rotation ignored; AndEngine converts them through the area's whole transform.
				float[] topLeft = area.convertLocalToSceneCoordinates(0, 0);
				if (area.onAreaTouched(pSceneTouchEvent, x - topLeft[0], y - topLeft[1]))
					return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
