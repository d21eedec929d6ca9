// Stand-in for the Appnext ad SDK, which is not rebuilt here: it shows no ad and logs what it was asked to show.
package com.appnext.appnextsdk;

import android.content.Context;
import android.util.Log;

public class Appnext {
	private final Context context;
	private String appID;

	public Appnext(Context context) {
		this.context = context;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void showBubble() {
		Log.i("Appnext", "showBubble appID=" + appID + " in " + context.getClass().getSimpleName());
	}
}
