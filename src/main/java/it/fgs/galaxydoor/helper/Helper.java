/*
 * Reads the size and density of an Activity's default display into a DisplayMetrics object.
 */
package it.fgs.galaxydoor.helper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Helper static methods
 */
public class Helper {
	
	public static DisplayMetrics getScreenResolution(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		// Any other Context gets back a new DisplayMetrics with its fields left unfilled, so
		// callers should not assume nonzero sizes.
		if (context instanceof Activity) {
			Activity currentActivity = (Activity) context;
			Display display = currentActivity.getWindowManager().getDefaultDisplay();
			display.getMetrics(metrics);
			return metrics;
		}

		else
			return metrics;
	}

}
