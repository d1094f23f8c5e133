/* Ad SDK stand-in (background executor, shrunk name X1.c_2): nothing is ever filled or shown. */
package X1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
