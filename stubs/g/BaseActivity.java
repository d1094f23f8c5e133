/* Stand-in for AppCompatActivity under the name g.BaseActivity. */
package g;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
