/*
 * Platform hooks the game calls for ads, web links and wifi state.
 */
package com.ZenvaBex.catavenger;

public interface AdsController {

	public void showBannerAd();
	
	public void hideBannerAd();
	
	public void web();
	
	public void policyPrivacy();
	
	public void showIntersticial();

	public boolean isWifiConnected();
}
