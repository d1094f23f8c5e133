/* Stand-in for Glide's ApplicationVersionSignature under its shrunk name J1.b_2: keys by package. */
package J1;

import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    public static final ConcurrentHashMap<String, o1.e> a = new ConcurrentHashMap<>();
}
