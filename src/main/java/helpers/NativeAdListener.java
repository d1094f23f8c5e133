package helpers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listens to a native ad load; a failed load leaves its slot empty.
 */
public class NativeAdListener extends AdListener {
    public NativeAdListener(int which) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
