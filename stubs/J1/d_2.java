/* Stand-in for Glide's ObjectKey under its shrunk name J1.d_2. */
package J1;

public class d_2 implements o1.e {
    public final Object a;

    public d_2(Object object) {
        a = object;
    }
}
