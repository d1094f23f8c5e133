/* Ad SDK stand-in (AdLoader.Builder, shrunk name M1.d_2): nothing is ever filled or shown. */
package M1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.E8;

public class d_2 {
    private final Context context;
    public final Options b = new Options();
    private AdListener listener;

    public d_2(Context context, String adUnitId) {
        this.context = context;
    }

    /** Sets what receives a loaded native ad. */
    public d_2 b(d1.c_2 onNativeAdLoaded) {
        return this;
    }

    public d_2 c(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public e a() {
        return new e(context, listener);
    }

    public static class Options {
        public void J1(E8 options) throws RemoteException {
        }
    }
}
