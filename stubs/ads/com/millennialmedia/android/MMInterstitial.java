package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Millennial SDK's interstitial, which no registry here serves: a fetch completes
 * later, on the main thread, and then tells its listener; it keeps whether it was fetched and then
 * displayed. Nothing is loaded or shown.
 */
public class MMInterstitial implements MMAd {

	public boolean fetched;
	public boolean displayed;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
	}

	public void fetch(MMRequest request, RequestListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			fetched = true;
			listener.requestCompleted(this);
		});
	}

	public void display() {
		displayed = fetched;
	}
}
