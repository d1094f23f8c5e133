/* Ad SDK stand-in (native ad, shrunk name Jb: its assets): nothing is ever filled or shown. */
package com.google.android.gms.internal.ads;

public abstract class Jb {
    /** Icon. */
    public wj c;

    public abstract String a();

    public abstract String b();

    public abstract String f();

    public abstract String g();

    public abstract String h();

    public abstract Double i();

    public abstract String j();
}
