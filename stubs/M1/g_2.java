/* Ad SDK stand-in (AdSize, shrunk name M1.g_2): nothing is ever filled or shown. */
package M1;

public class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 q = new g_2(-1, -2);
    /** Whether the size is an anchored adaptive one. */
    public boolean d;

    public g_2(int width, int height) {
    }
}
