/* Stand-in for the com.nd.dianjin ad SDK: a plain, empty view where the ad banner would show. */
package com.nd.dianjin;

import android.content.Context;
import android.view.View;

import com.nd.dianjin.utility.BannerColorConfig;

public class OfferBanner extends View {

	public enum AnimationType {
		ANIMATION_PUSHUP
	}

	public OfferBanner(Context context, int appId, String appKey, int interval,
			AnimationType animationType, BannerColorConfig colorConfig) {
		super(context);
	}
}
