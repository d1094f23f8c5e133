/* Ad SDK stand-in (AdSize): nothing is ever filled or shown. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    /** Whether the size is an anchored adaptive one. */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
    }
}
