/* Stand-in for Glide's cache Key under its shrunk name o1.e. */
package o1;

public interface e {
}
