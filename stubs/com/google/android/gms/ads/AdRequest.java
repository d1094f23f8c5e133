/* Ad SDK stand-in (AdRequest): nothing is ever filled or shown. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
