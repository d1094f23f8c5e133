/* Ad SDK stand-in (size helper holder, shrunk name X1.e): nothing is ever filled or shown. */
package X1;

public class e {
    public static final A2.e b = new A2.e();
}
