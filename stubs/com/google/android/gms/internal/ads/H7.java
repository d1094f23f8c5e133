/* Ad SDK stand-in (flags, shrunk name H7): nothing is ever filled or shown. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class H7 {
    /** Whether native ads load on a background thread. */
    public static final D7 La = new D7(Boolean.FALSE);

    public static void a(Context context) {
    }
}
