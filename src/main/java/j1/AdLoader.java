package j1;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdSlotLoader;

/**
 * Requests the adjust screen's ads: 1 its interstitial, 2 its native ad.
 */
public class AdLoader {
    public static InterstitialAd interstitialAd;

    public AdLoader(Context context, int which) {
        if (which == 1) {
            AdSlotLoader.loadInterstitial(context, ad -> interstitialAd = ad);
        } else {
            AdSlotLoader.loadNative(context, which);
        }
    }
}
