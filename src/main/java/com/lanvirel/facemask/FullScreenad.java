/*
 * A View whose only job is to start loading an AdMob interstitial when it is constructed. The ad
 * unit id comes from the fullscreen_id string resource. The result goes into the static
 * MyApplicationClass.interstitialAd_admob: the loaded ad on success, null on failure.
 */
package com.lanvirel.facemask;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FullScreenad extends View {
    public FullScreenad(Context context) {
        super(context);
        AdmobFullScreenAd(context);
    }

    public void AdmobFullScreenAd(Context context) {


        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getResources().getString(R.string.fullscreen_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // Other code can read this shared field to learn whether an interstitial
                        // is ready to show.
                        MyApplicationClass.interstitialAd_admob = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        MyApplicationClass.interstitialAd_admob = null;

                    }
                });
    }


}
