package state;

/**
 * Whether the screens may show ads now. Splash clears it; screens with stored consent and a network
 * set it.
 */
public class AdFlags {
    public static boolean adsEnabled;
}
