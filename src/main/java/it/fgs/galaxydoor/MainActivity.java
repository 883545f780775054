/*
 * Hosts the game as an AndEngine activity that draws into a surface view inside a layout. It
 * builds a 1920x1080 camera and a 60 fps engine, prepares ResourcesManager, and then hands scene
 * control to SceneManager. Startup follows AndEngine's order: engine options, engine, resources,
 * splash scene, then population, where a two-second timer switches to the menu. The activity also
 * owns an interstitial ad and a banner, and it stops and starts the engine with the activity's
 * pause and resume.
 */
package it.fgs.galaxydoor;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import it.fgs.galaxydoor.helper.Helper;
import it.fgs.galaxydoor.scenes.BaseScene;
import it.fgs.internal.CustomBoundsCamera;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;

public class MainActivity extends LayoutGameActivity {

	//----------------------------------------
	// VARIABLES
	//----------------------------------------

	private CustomBoundsCamera bCamera;
	private SceneManager sManager;
	private DisplayMetrics screenSize;
	private InterstitialAd ad;
	private AdView adView;
	
	//----------------------------------------
	// LIFE CYCLE
	//----------------------------------------

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		// The view is looked up after super.onCreate, which sets the layout named by getLayoutID.
		adView = findViewById(R.id.adView);

		ad = new InterstitialAd(this);
		ad.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		ad.loadAd(new AdRequest.Builder().build());

		// Loading a new ad each time one is closed keeps an interstitial ready for the next showAd
		// call.
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	//----------------------------------------
	// INITIALIZATION
	//----------------------------------------

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Prepare camera
		screenSize = Helper.getScreenResolution(this);
		// The game is laid out in fixed 1920x1080 units, and FillResolutionPolicy stretches that
		// onto the whole screen whatever its aspect ratio.
		bCamera = new CustomBoundsCamera(
				0,                  //pX
				0,                  //pY
				1920,               //pWidth
				1080                //pHeight
		);

		// Set engine properties
		EngineOptions opts = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				bCamera);

		opts.getAudioOptions().setNeedsMusic(true);
		opts.getAudioOptions().setNeedsSound(true);
		opts.getTouchOptions().setNeedsMultiTouch(true);

		opts.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return opts;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Must run before SceneManager is used, because SceneManager sets its scenes on the engine
		// that ResourcesManager holds.
		ResourcesManager.prepareManager(mEngine, this, bCamera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		sManager = SceneManager.getInstance();
		sManager.createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// The timer removes itself when it fires, so the menu scene is created once, two seconds
		// after population.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				sManager.createMenuScene();
			}
		}));
		// Population finishes at once, and the splash scene stays on screen while the timer runs.
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}
	
	//----------------------------------------
	// CLASS LOGIC
	//----------------------------------------

	@Override
	public synchronized void onPauseGame()
	{
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// mEngine is null before the engine exists, and the isRunning check avoids starting an
		// engine that already runs.
		if (mEngine != null) {
			if (mEngine.isRunning() == false) {
				mEngine.start();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		finish();
	}

	@Override
	protected void onPause() {

		super.onPause();

		// The same guards as in onResume, here so that only a running engine is stopped.
		if (mEngine != null) {
			if (mEngine.isRunning()) {
				mEngine.stop();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		
			// Back is passed to whichever scene SceneManager set last; before any scene is set
			// this is null and the key is ignored.
			BaseScene scene = SceneManager.getInstance().getCurrentScene();
			if (scene != null)
				scene.onBackKeyPressed();
		}
		
		// Returns false for every key, so none is reported as consumed.
		return false;
	}

	/**
	 * Null until onCreateEngineOptions has run.
	 */
	public DisplayMetrics getScreenSize() {
		return screenSize;
	}
	
	/**
	 * Ad calls are posted to the UI thread, since Android views must be changed there and engine
	 * callbacks run on AndEngine's own threads. Nothing is shown if the interstitial has not
	 * finished loading.
	 */
	public void showAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (ad.isLoaded())
					ad.show(); 
			}
		});
	}
	
	public void showBanner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.loadAd(new AdRequest.Builder().build());
				adView.setVisibility(AdView.VISIBLE);
			}
		});
	}
	
	public void removeAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The banner is only hidden, so a later showBanner call can reuse it.
				adView.setVisibility(AdView.INVISIBLE);
			}
		});
	}
	
	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}
}
