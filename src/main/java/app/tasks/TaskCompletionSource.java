package app.tasks;

import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.tasks.g_2;

import java.util.Objects;

/**
 * Producer side of a task: whichever of setResult or setException runs first wins; later calls
 * return false and change nothing.
 */
public class TaskCompletionSource<TResult> {
    public final g_2<TResult> task = new g_2<>();

    /**
     * Completes the task with the given exception.
     *
     * @return false if the task was already completed
     */
    public boolean setException(Exception exception) {
        g_2<TResult> task = this.task;
        Objects.requireNonNull(task);
        f_2.i(exception, "Exception must not be null");
        // Check and set of the completed flag share the task's lock, so two racing completions
        // cannot both succeed.
        synchronized (task.a) {
            if (task.c) {
                return false;
            }
            task.c = true;
            task.f = exception;
        }
        // Listeners are notified after the lock is released, so callbacks run without holding it.
        task.b.a(task);
        return true;
    }

    /**
     * Completes the task with the given result.
     *
     * @return false if the task was already completed
     */
    public boolean setResult(TResult result) {
        g_2<TResult> task = this.task;
        synchronized (task.a) {
            if (task.c) {
                return false;
            }
            task.c = true;
            // A null result is accepted; only setException checks its argument.
            task.e = result;
        }
        task.b.a(task);
        return true;
    }
}
