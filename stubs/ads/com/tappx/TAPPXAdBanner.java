package com.tappx;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Stand-in for the Tappx SDK, which no registry here serves: it places an empty banner view at the
 * bottom of the activity and takes it away. No ad is loaded.
 */
public class TAPPXAdBanner {

	public static PublisherAdView ConfigureAndShowAtBottom(Activity activity, PublisherAdView banner, String key) {
		Destroy(banner);
		if (banner == null) {
			banner = new PublisherAdView(activity);
		}
		activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		return banner;
	}

	public static void Destroy(PublisherAdView banner) {
		if (banner != null && banner.getParent() != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
		}
	}

	public static void Pause(PublisherAdView banner) {
	}

	public static void Resume(PublisherAdView banner) {
	}
}
