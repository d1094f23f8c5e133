package ads;

import com.lanvirel.facemask.SecondActivity;

/**
 * Requests the home screen's native ad; instance is set once one has loaded.
 */
public class AdHelper {
    public static AdHelper instance;

    public AdHelper(SecondActivity activity, int which) {
        AdSlotLoader.loadNative(activity, which);
    }
}
