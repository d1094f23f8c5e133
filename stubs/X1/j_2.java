/* Ad SDK stand-in (logger, shrunk name X1.j_2): nothing is ever filled or shown. */
package X1;

import android.util.Log;

public class j_2 {
    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
