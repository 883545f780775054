// Stand-in for AndEngine's AnimatedSprite: shows one tile of a tiled region; animate() cycles the
// tiles, each for its duration in milliseconds, looping.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private long mAnimationMillis;
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Any number of durations is taken here; AndEngine throws IllegalArgumentException unless
	 * there is one per tile.
	 */
	public void animate(long[] pFrameDurations) {
		mFrameDurations = pFrameDurations;
		mAnimationMillis = 0;
		mCurrentTileIndex = 0;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDurations == null)
			return;
		long total = 0;
		for (long duration : mFrameDurations)
			total += duration;
		mAnimationMillis = (mAnimationMillis + Math.round(pSecondsElapsed * 1000)) % total;
		long end = 0;
		for (int i = 0; i < mFrameDurations.length; i++) {
			end += mFrameDurations[i];
			if (mAnimationMillis < end) {
				mCurrentTileIndex = i;
				return;
			}
		}
	}
}
