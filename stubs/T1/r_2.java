/* Ad SDK stand-in (client flags, shrunk name T1.r_2): nothing is ever filled or shown. */
package T1;

import com.google.android.gms.internal.ads.D7;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(D7 flag) {
            return flag.s();
        }
    }
}
