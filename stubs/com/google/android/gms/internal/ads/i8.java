/* Ad SDK stand-in (flags, shrunk name i8): nothing is ever filled or shown. */
package com.google.android.gms.internal.ads;

public class i8 {
    public static final D7 c = new D7(Boolean.FALSE);
}
