// Stand-in for the ad SDK's smart wall: no ad network is reachable here, so every request is
// answered that no ad is available.
package com.xoayzozen.nvwzzzwlu119190;

import android.app.Activity;

public class MA {

	private final AdListener listener;

	public MA(Activity activity, AdListener listener, boolean cacheAds) {
		this.listener = listener;
	}

	public void callSmartWallAd() {
		listener.noAdAvailableListener();
	}
}
