package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanvirel.facemask.FullScreenad;
import com.lanvirel.facemask.R;

import T1.A0_2;
import T1.Z0_2;
import T1.z0;
import helpers.AdHolder;
import helpers.NativeAdListener;

/**
 * Requests the interstitial of a slot: 0 slotZero, 1 the app-wide one, 3 and 4 the share screen's.
 * A slot is filled only by a successful load.
 */
public class AdSlotLoader {
    public static InterstitialAd slotZero;

    /** Takes a loaded interstitial into a slot. */
    public interface Slot {
        void fill(InterstitialAd ad);
    }

    public AdSlotLoader(Context context, int slot) {
        switch (slot) {
            case 0:
                loadInterstitial(context, ad -> slotZero = ad);
                break;
            case 1:
                new FullScreenad(context);
                break;
            case 3:
                loadInterstitial(context, ad -> AdHolder.slotThree = ad);
                break;
            case 4:
                loadInterstitial(context, ad -> AdHolder.slotFour = ad);
                break;
        }
    }

    /** Loads an interstitial and hands it to the slot only when it loads. */
    public static void loadInterstitial(Context context, Slot slot) {
        InterstitialAd.load(context, context.getString(R.string.fullscreen_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        slot.fill(interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    /** Requests a native ad; its loaded listener (d1.c_2 of the same number) fills the slot. */
    public static void loadNative(Context context, int which) {
        AdLoader loader = new AdLoader.Builder(context, context.getString(R.string.native_ad_2))
                .forNativeAd(new d1.c_2(context, which)).withAdListener(new NativeAdListener(which)).build();
        try {
            loader.b.h1(Z0_2.a(context, new A0_2(new z0())));
        } catch (RemoteException ignored) {
        }
    }
}
