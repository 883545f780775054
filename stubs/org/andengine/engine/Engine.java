// Stand-in for AndEngine's Engine. One thread: the update loop runs on the main Looper, a frame
// posted on a Handler every 1/60 s, so Robolectric's clock drives it. Each frame runs the
// runnables given to runOnUpdateThread, the update handlers, the scene's update and the camera's.
// Touches on the render surface view become TouchEvents in scene coordinates and go to the
// camera's HUD first, then to the scene. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	private final long mFrameMillis;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMillis) / 1000f);
			mLastTickMillis = now;
			if (mRunning)
				mHandler.postDelayed(this, mFrameMillis);
		}
	};

	/**
	 * 60 frames a second here; AndEngine's plain Engine is not capped, which is what
	 * LimitedFPSEngine is for.
	 */
	public Engine(EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		mCamera = pEngineOptions.getCamera();
		mFrameMillis = Math.max(1, 1000 / pFramesPerSecond);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void start() {
		if (mRunning)
			return;
		mRunning = true;
		mLastTickMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, mFrameMillis);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** Nothing is drawn, so there are no draw handlers to clear. */
	public void clearDrawHandlers() {
	}

	protected void onUpdate(float pSecondsElapsed) {
		List<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables)
			runnable.run();
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** The camera's view is stretched over the whole surface view, as FillResolutionPolicy does. */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = pEvent.getY() * mCamera.getHeight() / pView.getHeight();
		int action = pEvent.getActionMasked();
		// Dispatched at once, even while stopped; AndEngine's Engine queues touches for its update
		// thread and drops them when not running.
		if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(new TouchEvent(action, x, y)))
			return true;
		if (mScene != null)
			mScene.onSceneTouchEvent(new TouchEvent(action, mCamera.getXMin() + x, mCamera.getYMin() + y));
		return true;
	}
}
