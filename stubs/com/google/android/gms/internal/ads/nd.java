/* Stand-in for material's SnackbarManager under the shrunk name nd: keeps the current (k) and the
   next (l) snackbar, shows one at a time and dismisses each when its time is up. */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import f3.e;
import f3.k_2;

public class nd {
    private static nd instance;
    public final Object i = new Object();
    public final Handler j = new Handler(Looper.getMainLooper());
    public Object k;
    public Object l;

    public static nd l() {
        if (instance == null) {
            instance = new nd();
        }
        return instance;
    }

    /** Whether the callback belongs to the current snackbar. */
    public boolean m(e callback) {
        return k != null && ((k_2) k).a.get() == callback;
    }

    /** Schedules the record's dismissal; an indefinite one (-2) stays. */
    public void t(k_2 record) {
        if (record.b == -2) {
            return;
        }
        int duration = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        j.removeCallbacksAndMessages(record);
        j.postAtTime(() -> {
            synchronized (i) {
                if (k == record) {
                    c(record, 2);
                }
            }
        }, record, android.os.SystemClock.uptimeMillis() + duration);
    }

    /** Dismisses the record's snackbar with the event; false when it is gone. */
    public boolean c(k_2 record, int event) {
        e callback = record.a.get();
        if (callback == null) {
            return false;
        }
        j.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        if (k == record) {
            k = null;
            v();
        }
        return true;
    }

    /** Shows the next snackbar, if any, as the current one. */
    public void v() {
        if (l == null) {
            return;
        }
        k = l;
        l = null;
        e callback = ((k_2) k).a.get();
        if (callback == null) {
            k = null;
            return;
        }
        callback.show();
        t((k_2) k);
    }

    public void dismiss(e callback, int event) {
        synchronized (i) {
            if (m(callback)) {
                c((k_2) k, event);
            } else if (l != null && ((k_2) l).a.get() == callback) {
                l = null;
            }
        }
    }
}
