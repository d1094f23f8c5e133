/* Stand-in for material's SnackbarManager.SnackbarRecord under its shrunk name f3.k_2: the
   duration (b) and the snackbar's callback (a). */
package f3;

import java.lang.ref.WeakReference;

public class k_2 {
    public final WeakReference<e> a;
    public int b;

    public k_2(int duration, e callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
