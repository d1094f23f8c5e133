/* Stand-in for the permission helpers (ContextCompat / ActivityCompat) under the shrunk name N9:
   storage permission checks, and requests with request code 51. */
package com.google.android.gms.internal.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

public class N9 {
    public static int d(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static int B(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void v(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 51);
    }

    public static void D(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 51);
    }
}
