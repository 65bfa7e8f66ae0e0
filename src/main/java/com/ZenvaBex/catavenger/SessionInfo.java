package com.ZenvaBex.catavenger;

public class SessionInfo {
  
  private static final float mPercentaje = 1.25F;
  private static float mAdTurn = -1;
        
  /**
   * Determines which ad is next in the session rotation.
   * @return Returns true if the next ad shown in rotation is a Tappx ad.
   * Returns false if the next ad shown in rotation is from the ad provider.
   */
  public static Boolean isTappxTurn() {
    mAdTurn++;
    // The first call gives 0, so not Tappx. Turns 1, 6, 11 and so on leave remainder 1.0, so Tappx
    // gets every fifth turn.
    return !((mAdTurn % mPercentaje) < 1.0F);
  }
}
