/* Ad SDK stand-in (AdListener): nothing is ever filled or shown. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
