/*
 * Callback given a task once it has finished.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    void addOnCompleteListener(Task<TResult> task);
}
