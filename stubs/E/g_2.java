/* Stand-in for androidx FileProvider's path strategy under its shrunk name E.g_2: the authority
   (a) and the configured roots, name to folder (b). */
package E;

import java.io.File;
import java.util.HashMap;

public class g_2 {
    public final String a;
    public final HashMap<String, File> b = new HashMap<>();

    public g_2(String authority) {
        a = authority;
    }

    /** Whether the canonical path lies in the root folder. */
    public static boolean a(String path, String rootPath) {
        String root = rootPath.endsWith("/") ? rootPath : rootPath + "/";
        return path.equals(rootPath) || path.startsWith(root);
    }
}
