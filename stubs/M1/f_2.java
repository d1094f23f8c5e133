/* Ad SDK stand-in (AdRequest, shrunk name M1.f_2): nothing is ever filled or shown. */
package M1;

public class f_2 {
    public f_2(d1.c_2 builder) {
    }
}
