/* Ad SDK stand-in (AdLoader and its Builder): nothing is ever filled or shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.E8;

public class AdLoader {
    public final Context context;
    public final Loader b;

    public AdLoader(Context context, AdListener listener) {
        this.context = context;
        b = new Loader(listener);
    }

    public static class Loader {
        private final AdListener listener;

        Loader(AdListener listener) {
            this.listener = listener;
        }

        /** Loads a request: it fails with no fill. */
        public void h1(Object request) throws RemoteException {
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.NO_FILL);
            }
        }
    }

    public static class Builder {
        private final Context context;
        public final Options b = new Options();
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            // Ignores the ad unit id, which the SDK binds to each load.
            this.context = context;
        }

        /** Sets what receives a loaded native ad. */
        public Builder forNativeAd(d1.c_2 onNativeAdLoaded) {
            // Drops the listener, which the SDK keeps for loaded native ads.
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, listener);
        }

        public static class Options {
            public void J1(E8 options) throws RemoteException {
            }
        }
    }
}
