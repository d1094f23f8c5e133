/* Ad SDK stand-in (AdRequest builder parcel, shrunk name T1.z0: test device ids (d)): nothing is ever filled or shown. */
package T1;

import java.util.ArrayList;
import java.util.List;

public class z0 {
    public final List<String> d = new ArrayList<>();
}
