package helpers;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ad SDK is initialized; the screens request their ads themselves.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
    }
}
