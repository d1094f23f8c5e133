/* Stand-in for Glide's Preconditions under its shrunk name K1.f_2. */
package K1;

public class f_2 {
    public static <T> T c(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
