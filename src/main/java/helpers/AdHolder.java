package helpers;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Interstitial slots of the share screen; each stays null until a load succeeds.
 */
public class AdHolder {
    public static InterstitialAd slotThree;
    public static InterstitialAd slotFour;
}
