/*
 * Stand-in for the com.nd.dianjin ad SDK, which cannot be had here: it logs each call and keeps the
 * offer-wall balance in memory. Nothing but a test's own call to setBalance changes that balance.
 */
package com.nd.dianjin;

import android.content.Context;
import android.util.Log;

import com.nd.dianjin.webservice.WebServiceListener;

public class DianJinPlatform {
	public static final String TAG = "DianJinPlatform";

	public enum Oriention {
		LANDSCAPE
	}

	private static float sBalance = 0;

	public static void initialize(Context context, int appId, String appKey) {
		Log.i(TAG, "initialize " + appId);
	}

	public static void showOfferWall(Context context, Oriention oriention) {
		Log.i(TAG, "showOfferWall " + oriention);
	}

	public static void getBalance(Context context, WebServiceListener<Float> listener) {
		Log.i(TAG, "getBalance " + sBalance);
		listener.onResponse(0, sBalance);
	}

	/** For tests only: the points a user would have earned on the offer wall. */
	public static void setBalance(float balance) {
		sBalance = balance;
	}
}
