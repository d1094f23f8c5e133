package interstitial;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdSlotLoader;
import ui.AdCache;

/**
 * Requests the interstitial of the choose screen's slot: 1 firstAd, 0 secondAd, 2 the cached one.
 */
public class InterstitialLoader {
    public static InterstitialAd firstAd;
    public static InterstitialAd secondAd;

    public InterstitialLoader(Context context, int slot) {
        AdSlotLoader.loadInterstitial(context, ad -> {
            if (slot == 1) firstAd = ad;
            else if (slot == 0) secondAd = ad;
            else AdCache.cachedAd = ad;
        });
    }
}
