/* Ad SDK stand-in (mediation full screen callback, shrunk name d_2): nothing is ever filled or shown. */
package com.google.ads.mediation;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class d_2 extends FullScreenContentCallback {
    public d_2(Activity activity, int which) {
    }
}
