package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner view, which no registry here serves: a plain, empty View. */
public class PublisherAdView extends View {

	public PublisherAdView(Context context) {
		super(context);
	}
}
