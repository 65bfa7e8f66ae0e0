package com.millennialmedia.android;

import android.content.Context;

/**
 * Stand-in for the Millennial SDK's interstitial, which no registry here serves: it keeps whether it
 * was fetched and then displayed. Nothing is loaded or shown.
 */
public class MMInterstitial {

	public boolean fetched;
	public boolean displayed;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
	}

	public void fetch() {
		fetched = true;
	}

	public void display() {
		displayed = fetched;
	}
}
