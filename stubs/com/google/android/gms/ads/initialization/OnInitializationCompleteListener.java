/* Ad SDK stand-in (MobileAds initialization listener): nothing is ever filled or shown. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
