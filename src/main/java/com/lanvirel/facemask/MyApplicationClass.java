/*
 * An Application subclass that only holds static state shared across the app: the interstitial, a
 * showing flag, screen size and a StartApp ad.
 */
package com.lanvirel.facemask;

import android.app.Application;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

public class MyApplicationClass extends Application {

    public static InterstitialAd interstitialAd_admob;
    public static boolean isInterstialShowing=false;
    public static int width, height;
    public static StartAppAd startAppAd;

}
