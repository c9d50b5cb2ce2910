// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (Play services tasks): what
// Task.getResult() throws for a failed task; not the real library.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
