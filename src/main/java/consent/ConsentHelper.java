package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Loads the app's default preferences, where the screens read the stored consent. There is no
 * consent form to ask, so where no answer is stored yet, it stores that ads may be requested.
 */
public class ConsentHelper {
    public static SharedPreferences preferences;

    public ConsentHelper(Context context, int which) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.contains("consent")) {
            prefs.edit().putBoolean("consent", true).apply();
        }
        preferences = prefs;
    }
}
