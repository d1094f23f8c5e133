/* Stand-in for AppCompatActivity under its shrunk name g.j_2. */
package g;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
