/* Ad SDK stand-in (native ad options, shrunk name E8): nothing is ever filled or shown. */
package com.google.android.gms.internal.ads;

public class E8 {
    public E8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int orientation) {
    }
}
