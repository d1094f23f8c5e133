package i1;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The adjust screen's native ad; null until one loads.
 */
public class AdCache {
    public static NativeAd nativeAd;
}
