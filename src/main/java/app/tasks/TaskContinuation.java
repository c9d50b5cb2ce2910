/*
 * Maps a finished task to a continuation result; may throw any exception.
 */
package app.tasks;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
