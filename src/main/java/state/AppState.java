package state;

/**
 * Set once the home screen has been restarted.
 */
public class AppState {
    public static boolean restarted;
}
