// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks): already-completed tasks,
// used by the other stand-ins to answer; not the real library. Listeners run on the main looper,
// posted after they are added, as the real tasks do.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        return new Done<>(null, e);
    }

    /** A task that is complete from the start: it holds a result or a failure. */
    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception failure;

        Done(TResult result, Exception failure) {
            this.result = result;
            this.failure = failure;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return failure == null;
        }

        @Override
        public TResult getResult() {
            if (failure != null) {
                throw new RuntimeExecutionException(failure);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return failure;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            if (failure == null) {
                post(() -> listener.onSuccess(result));
            }
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (failure != null) {
                post(() -> listener.onFailure(failure));
            }
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            post(() -> listener.onComplete(this));
            return this;
        }

        private static void post(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
