/* Ad SDK stand-in (native ad listener, shrunk name d1.c_2): nothing is ever filled or shown. */
package d1;

import android.content.Context;

public class c_2 {
    public c_2(Context context, int which) {
    }
}
