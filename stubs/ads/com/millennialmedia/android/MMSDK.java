package com.millennialmedia.android;

/** Stand-in for the Millennial SDK, which no registry here serves. */
public class MMSDK {

	public static int getDefaultAdId() {
		return 1;
	}
}
