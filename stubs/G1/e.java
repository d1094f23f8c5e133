/* Stand-in for Glide's RequestOptions under its shrunk name G1.e. */
package G1;

public class e extends a_2 {
}
