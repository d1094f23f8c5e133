/* Ad SDK stand-in (native ad image, shrunk name wj: its drawable (j)): nothing is ever filled or shown. */
package com.google.android.gms.internal.ads;

public class wj {
    public Object j;
}
