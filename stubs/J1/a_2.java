/* Stand-in for Glide's AndroidResourceSignature under its shrunk name J1.a_2: night mode and
   application version. */
package J1;

public class a_2 implements o1.e {
    public final int a;
    public final o1.e b;

    public a_2(int nightMode, o1.e applicationVersion) {
        a = nightMode;
        b = applicationVersion;
    }
}
