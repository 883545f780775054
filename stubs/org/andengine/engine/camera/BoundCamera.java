// Stand-in for AndEngine's BoundCamera: while its bounds are enabled, setCenter keeps the view
// inside them (centred on them along an axis where the view is larger than they are).
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private float mBoundsXMin, mBoundsXMax, mBoundsYMin, mBoundsYMax;
	private boolean mBoundsEnabled;

	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		if (mBoundsEnabled) {
			pCenterX = limit(pCenterX, getWidth(), mBoundsXMin, mBoundsXMax);
			pCenterY = limit(pCenterY, getHeight(), mBoundsYMin, mBoundsYMax);
		}
		super.setCenter(pCenterX, pCenterY);
	}

	private static float limit(float pCenter, float pSize, float pMin, float pMax) {
		if (pMax - pMin < pSize)
			return (pMin + pMax) / 2;
		return Math.max(pMin + pSize / 2, Math.min(pCenter, pMax - pSize / 2));
	}
}
