/* Ad SDK stand-in (AdRequest parcel, shrunk name T1.A0_2): nothing is ever filled or shown. */
package T1;

public class A0_2 {
    public A0_2(z0 builder) {
    }
}
