package ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The choose screen's cached interstitial; null until one loads.
 */
public class AdCache {
    public static InterstitialAd cachedAd;
}
