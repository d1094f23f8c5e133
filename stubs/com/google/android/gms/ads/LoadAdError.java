/* Ad SDK stand-in (LoadAdError): nothing is ever filled or shown. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code 3: no fill. */
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
