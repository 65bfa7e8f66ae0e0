package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Millennial SDK's banner, which no registry here serves: a plain View that keeps
 * its request and counts the ads asked for. No ad is loaded.
 */
public class MMAdView extends View {

	public MMRequest request;
	public int adsRequested;

	public MMAdView(Context context) {
		super(context);
	}

	public void setApid(String apid) {
	}

	public void setWidth(int width) {
	}

	public void setHeight(int height) {
	}

	public void setMMRequest(MMRequest request) {
		this.request = request;
	}

	public void getAd() {
		adsRequested++;
	}
}
