/*
 * Wraps a Crashlytics core object and records non-fatal exceptions through it. getInstance fetches
 * the instance from a component lookup and fails with the given message if none is registered.
 * recordException builds a write task from the core's controller and queues it on that
 * controller's worker instead of writing on the caller's thread.
 */
package crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.f_2;
import com.google.firebase.crashlytics.internal.common.g_2;
import com.google.firebase.crashlytics.internal.common.r_2;
import com.google.firebase.crashlytics.internal.common.t_2;
import com.google.firebase.crashlytics.internal.common.w_2;

import java.util.Date;
import java.util.Objects;

public class CrashlyticsWrapper {

    public final w_2 core;


    public CrashlyticsWrapper(w_2 core) {
        this.core = core;
    }

    public static CrashlyticsWrapper getInstance() {
        com.google.firebase.a_2 b = com.google.firebase.a_2.b();
        b.a();
        CrashlyticsWrapper instance = b.d.a(CrashlyticsWrapper.class);
        Objects.requireNonNull(instance, "FirebaseCrashlytics component is not present.");
        return instance;
    }

    public void recordException(Throwable th2) {
        // A null throwable is logged as a warning and dropped rather than thrown.
        if (th2 == null) {
            Log.w("FirebaseCrashlytics", "Crashlytics is ignoring a request to log a null exception.", null);
        } else {
            r_2 controller = this.core.f;
            // The thread and timestamp are taken here, on the caller, before the work is handed to
            // the worker, so they describe where and when the exception was recorded.
            Thread thread = Thread.currentThread();
            Date date = new Date();
            f_2 worker = controller.d;
            t_2 writeTask = new t_2(controller, date, th2, thread);
            worker.b(new g_2(worker, writeTask));
        }
    }
}
