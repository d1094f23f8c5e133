/* Stand-in for androidx.appcompat's AppCompatActivity: the plain platform Activity is enough for
   the screens, which call only Activity members. */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
