// Stand-in for the ad service's AdView: the ad service is not rebuilt here. It is a transparent
// view that fetches and draws nothing; touches pass through it to the views beneath.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		// Nothing shows until an ad is requested.
		setVisibility(INVISIBLE);
	}

	public void loadAd(AdRequest request) {
		setVisibility(VISIBLE);
	}
}
