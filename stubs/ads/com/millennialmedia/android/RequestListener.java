package com.millennialmedia.android;

/** Stand-in for the Millennial SDK's ad listener, which no registry here serves. */
public interface RequestListener {

	void requestCompleted(MMAd ad);

	/** A listener that does nothing; callers override what they need. */
	class RequestListenerImpl implements RequestListener {

		public void requestCompleted(MMAd ad) {
		}
	}
}
