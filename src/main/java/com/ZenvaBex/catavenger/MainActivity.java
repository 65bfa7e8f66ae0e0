/*
 * Hosts the libGDX game on Android and answers its AdsController calls. onCreate builds the game
 * view and prepares an MMAdView banner and an MMInterstitial. It then asks SessionInfo whose turn
 * it is and records the answer in comercial: either the game view fills the window and banners
 * come from TAPPXAdBanner, or the game view and the MMAdView share a RelativeLayout. showBannerAd
 * reads comercial to pick the source, so onCreate must run before the game calls it. Ad work is
 * posted with runOnUiThread because the game calls in from its render thread, and the lifecycle
 * methods pass pause, resume and destroy on to the Tappx banner.
 */
package com.ZenvaBex.catavenger;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.tappx.TAPPXAdBanner;

public class MainActivity extends AndroidApplication
		implements AdsController {
	
	MainActivity mActivity;

	// Intersticial y Banner de Millennial
	private MMInterstitial fetchAvailableDisplayInterstitial;
	private MMAdView adView;
	
	static final String INTERSTITIAL_APID = "YOUR_INTERSTITIAL_APID"; 

	static final String TAPPX_KEY = "YOUR_TAPPX_KEY";
	static final String BANNER_APID = "YOUR_BANNER_APID";
    static final String INTERSTITIAL_TABLET_APID = "YOUR_INTERSTITIAL_APID";
    
    static PublisherAdView mTappxAd;

    // Size of a 320x50 banner advertisement.
    private static final int BANNER_AD_WIDTH = 320;
    private static final int BANNER_AD_HEIGHT = 50;

    // Size of a 480x60 banner advertisement.
    private static final int MED_BANNER_WIDTH = 480;
    private static final int MED_BANNER_HEIGHT = 60;

    // Size of a 728x90 IAB leaderboard advertisement.
    private static final int IAB_LEADERBOARD_WIDTH = 728;
    private static final int IAB_LEADERBOARD_HEIGHT = 90;
    
    /**
     * 0 means banners come from TAPPXAdBanner and 1 means the MMAdView placed in the layout; the
     * value is set once in onCreate.
     */
    int comercial = 0;

	
	@Override
    public void onCreate (Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mActivity = this;
            AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
            cfg.useAccelerometer = false;
            cfg.useCompass = false;
            
            // Hide the window title.
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		    // These flags and the title request above must be set before setContentView in either
		    // branch below.
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		    // initializeForView returns the view instead of installing it, so it can be placed
		    // alone or inside the ad layout.
		    View gameView = initializeForView(new ChargeFont(this), cfg);
		    
		    // Initialize the MMInterstitial Apid
		    fetchAvailableDisplayInterstitial = new MMInterstitial(this);
		    fetchAvailableDisplayInterstitial.setApid(INTERSTITIAL_APID);

		    
		    // Create an ad.
		    adView = new MMAdView(this);
		    adView.setApid(BANNER_APID);
		    adView.setId(MMSDK.getDefaultAdId());
		    
		    // Set the ad size to be a banner unless a larger ad can fit.
		    int chosenWidth = BANNER_AD_WIDTH;
		    int chosenHeight = BANNER_AD_HEIGHT;
		    // Tries the widest size first. On a density-2 screen 1280 px wide, 728 dp is 1456 px
		    // and fails, while 480 dp is 960 px and fits, giving the 480 by 60 banner.
		    if (canFit(IAB_LEADERBOARD_WIDTH)) {
		        chosenWidth = IAB_LEADERBOARD_WIDTH;
		        chosenHeight = IAB_LEADERBOARD_HEIGHT;
		    } else if (canFit(MED_BANNER_WIDTH)) {
		        chosenWidth = MED_BANNER_WIDTH;
		        chosenHeight = MED_BANNER_HEIGHT;
		    }
		    // The MMAdView is given sizes in dp, while the layout parameters below need pixels,
		    // hence the conversions that follow.
		    adView.setWidth(chosenWidth);
		    adView.setHeight(chosenHeight);
		    
		    // Convert the ad width to pixels
		    int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		            chosenWidth, getResources().getDisplayMetrics());

		    // Convert the ad height to pixels
		    int heightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		                    chosenHeight, getResources().getDisplayMetrics());
		    
		    
	       //Seleccionar turno de la publicidad
		   if (SessionInfo.isTappxTurn()) {
			   // SessionInfo alternates across calls: its first call in a process yields false (0
			   // % 1.25 = 0), the second true (1 % 1.25 = 1) and the third false (0.75). In this
			   // branch only the game view is set, and showTappx attaches its banner later.
			   comercial = 0;
			   setContentView(gameView);
		   } else {
			   comercial = 1;
		       RelativeLayout layout = new RelativeLayout(this);
		       layout.addView(gameView,
				      RelativeLayout.LayoutParams.MATCH_PARENT,
				      RelativeLayout.LayoutParams.MATCH_PARENT);
	
			   RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(widthPixels, heightPixels);
			   // Aligned to the bottom centre, over the game view, which still fills the whole
			   // layout.
			   adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			   adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			    
			   layout.addView(adView, adParams);
			   setContentView(layout);
		   }
       
    }
	
	
	public void policyPrivacy(){
	    String url = "http://www.studio.example/Privacy/Privacy_Policy.htm";
		Uri uri = Uri.parse(url);
		
		Intent intentNav = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intentNav);
		
	}
	
	public void web(){
	    String url = "http://www.studio.example";
		Uri uri = Uri.parse(url);
		
		Intent intentNav = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intentNav);
		
	}
	
	public void showIntersticial(){
		runOnUiThread(
				new Runnable(){
					
					public void run() {
						// Fetches, and displays once the fetch has completed.
						fetchAvailableDisplayInterstitial.fetch(new MMRequest(), new RequestListener.RequestListenerImpl(){
							@Override
							public void requestCompleted(MMAd ad) {
							    fetchAvailableDisplayInterstitial.display();
							}
						});
					}
				}
			);
	}

	
    /**
     * Tests to see if a banner advertisement can fits in the parent view.
     *
     * @param adWidth the width of the advertisement in dp.
     * @return if a banner of width adWidth dp can fit inside the current view.
     */
    protected boolean canFit(int adWidth) {
        // Convert the ad width to pixels
        int adWidthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                adWidth, getResources().getDisplayMetrics());

        // Get the the window width
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int containerWidthPixels = metrics.widthPixels;

        // Return true if adWidthPixels is less than or equal to the window width.
        return containerWidthPixels >= adWidthPixels;
    }

    
    public void showTappx(){
    	 // The returned banner replaces the static reference, which hideTappx and the lifecycle
    	 // methods then pass back to TAPPXAdBanner.
    	 mTappxAd = TAPPXAdBanner.ConfigureAndShowAtBottom(this, mTappxAd, TAPPX_KEY);
    }
    
    public void hideTappx(){
    	TAPPXAdBanner.Destroy(mTappxAd);
    }
	
	public void showBannerAd(){
		runOnUiThread(new Runnable(){
			public void run() {
				// Each call issues a fresh MMRequest, so showing the banner again after hiding it
				// loads a new ad.
				if (comercial == 0) {
					showTappx();
				} else {
				    adView.setVisibility(View.VISIBLE);
				    MMRequest request = new MMRequest();
				    adView.setMMRequest(request);
				    adView.getAd();
				}
			}
		});
			
	}
	
	public void hideBannerAd() {
		runOnUiThread(new Runnable(){
			public void run() {
				// Hides both sources whatever comercial holds, rather than checking which one is
				// in use.
				hideTappx();
			    adView.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	public boolean isWifiConnected()
	 {
	      ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	      NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	      // getNetworkInfo returns null when the device has no wifi network type, which this
	      // treats as not connected.
	      return ni != null && ni.isConnected();
	 }
	
	@Override
    public void onPause(){
        // The banner is paused before the activity and resumed after it, mirroring the order of
        // the superclass calls.
        TAPPXAdBanner.Pause(mTappxAd);
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        TAPPXAdBanner.Resume(mTappxAd);
    }

    @Override
    protected void onDestroy(){
        TAPPXAdBanner.Destroy(mTappxAd);
        super.onDestroy();
    }
}
