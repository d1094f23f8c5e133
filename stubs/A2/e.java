/* Ad SDK stand-in (size helper, shrunk name A2.e): nothing is ever filled or shown. */
package A2;

public class e {
}
