// Stand-in for the ad SDK's listener: no ad network is reachable here, so only the callbacks that
// the app overrides are declared.
package com.xoayzozen.nvwzzzwlu119190;

public interface AdListener {

	void onSDKIntegrationError(String errorMessage);

	void onAdError(String errorMessage);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void noAdAvailableListener();

	void onAdCached(AdType adType);

	/** Listener of a banner AdView. */
	interface MraidAdListener {

		void onCloseListener();

		void noAdAvailableListener();

		void onErrorListener(String error);

		void onAdExpandedListner();

		void onAdClickListener();

		void onAdLoadingListener();

		void onAdLoadedListener();
	}

	/** The kind of ad that was cached. */
	enum AdType {
	}
}
