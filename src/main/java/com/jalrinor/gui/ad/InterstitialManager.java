package com.jalrinor.gui.ad;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalrinor.gui.R;

/**
 * Keeps one interstitial ad: load prepares it, show shows it when it is ready, and a closed ad is
 * loaded again for the next show.
 */
public class InterstitialManager {

	private static InterstitialAd interstitialAd;

	public static void load(Context context) {
		final InterstitialAd ad = new InterstitialAd(context);
		ad.setAdUnitId(context.getString(R.string.material_interstitial_ad_unit_id));
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		ad.loadAd(new AdRequest.Builder().build());
		interstitialAd = ad;
	}

	public static void show() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
