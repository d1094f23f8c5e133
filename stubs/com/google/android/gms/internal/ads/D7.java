/* Ad SDK stand-in (flag, shrunk name D7): nothing is ever filled or shown. */
package com.google.android.gms.internal.ads;

public class D7 {
    public final Object value;

    public D7(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
