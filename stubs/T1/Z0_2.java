/* Ad SDK stand-in (request parcel factory, shrunk name T1.Z0_2): nothing is ever filled or shown. */
package T1;

import android.content.Context;

public class Z0_2 {
    public static Object a(Context context, A0_2 request) {
        return request;
    }
}
