/* Ad SDK stand-in (background load task, shrunk name B2.l_2): nothing is ever filled or shown. */
package B2;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

import T1.A0_2;

public class l_2 implements Runnable {
    private final AdLoader loader;
    private final A0_2 request;

    public l_2(AdLoader loader, int which, A0_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.b.h1(request);
        } catch (RemoteException ignored) {
        }
    }
}
