// Stand-in for the 360-ad SDK, which is not rebuilt here: it shows no ad and logs what it was asked to show.
package com.thkiu.bvlhw140586;

import android.app.Activity;
import android.util.Log;

public class Prm {
	public Prm(Activity activity, Object listener, boolean caching) {
	}

	public void run360Ad(Activity activity, int adType, boolean showLoader, Object listener) {
		Log.i("Prm", "run360Ad type=" + adType + " in " + activity.getClass().getSimpleName());
	}
}
