/* Ad SDK stand-in (AdLoader, shrunk name M1.e): nothing is ever filled or shown. */
package M1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class e {
    public final Context a;
    public final Loader b;

    public e(Context context, AdListener listener) {
        a = context;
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
}
