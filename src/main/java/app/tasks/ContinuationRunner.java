/*
 * Connects a finished Task to a continuation: addOnCompleteListener hands the task to a
 * ContinuationRunnable on the stored executor, and the success, failure and cancel callbacks
 * forward into the dependent g_2 task through its q, p and r methods. The mode set at construction
 * picks which ContinuationRunnable constructor is used; every other method does the same in all
 * modes.
 */
package app.tasks;

import com.google.android.gms.tasks.g_2;

import markers.ChainedMarker;
import markers.SuccessMarker;
import runnables.ContinuationRunnable;

import java.util.concurrent.Executor;

public final class ContinuationRunner<TResult, TContinuationResult> implements OnCompleteListener<TResult>, OnCanceledListener, OnFailureListener, OnSuccessListener {
    /**
     * Selects the continuation variant: 0 and 1 take a TaskContinuation, 2 a SuccessContinuation
     */
    public final int mode;
    public final Executor executor;
    public final Object listener;
    public final g_2<TContinuationResult> task;

    /**
     * Both switch branches store the same fields, so mode only matters later in
     * addOnCompleteListener.
     */
    public ContinuationRunner(Executor executor, TaskContinuation listener, g_2 task, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.executor = executor;
                this.listener = listener;
                this.task = task;
                break;
            default:
                this.executor = executor;
                this.listener = listener;
                this.task = task;
                break;
        }
    }

    public ContinuationRunner(Executor executor, SuccessContinuation listener, g_2 task) {
        this.mode = 2;
        this.executor = executor;
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void addOnCompleteListener(Task completedTask) {
        // The typed null third argument only selects the ContinuationRunnable constructor: none
        // for mode 0, ChainedMarker for 1, SuccessMarker for 2 and any other value.
        switch (mode) {
            case 0:
                executor.execute(new ContinuationRunnable(this, completedTask));
                return;
            case 1:
                executor.execute(new ContinuationRunnable(this, completedTask, (ChainedMarker) null));
                return;
            default:
                executor.execute(new ContinuationRunnable(this, completedTask, (SuccessMarker) null));
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (mode) {
            case 1:
                task.p(exception);
                return;
            default:
                task.p(exception);
                return;
        }
    }

    /**
     * Unchecked cast: the result is passed on as TContinuationResult with no run-time type check.
     */
    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 1:
                task.q((TContinuationResult) result);
                return;
            default:
                task.q((TContinuationResult) result);
                return;
        }
    }

    @Override
    public void onCanceled() {
        switch (mode) {
            case 1:
                task.r();
                return;
            default:
                task.r();
                return;
        }
    }
}
