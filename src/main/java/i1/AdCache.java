package i1;

import com.google.android.gms.internal.ads.Jb;

/**
 * The adjust screen's native ad; null until one loads.
 */
public class AdCache {
    public static Jb nativeAd;
}
