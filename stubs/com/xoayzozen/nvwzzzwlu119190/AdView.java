// Stand-in for the ad SDK's banner: no ad network is reachable here, so it shows nothing and
// answers its listener that no ad is available.
package com.xoayzozen.nvwzzzwlu119190;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Context context, String placement, String adType, boolean testMode,
			boolean canShowMRInApp, String animation) {
		super(context);
	}

	public void setAdListener(AdListener.MraidAdListener listener) {
		listener.noAdAvailableListener();
	}
}
