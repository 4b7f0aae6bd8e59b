/* Stand-in for a Play services Task that has already finished with its result: onSuccessTask runs the continuation at once. */
package com.google.android.gms.tasks;

public class Task<T> {

    public final T result;

    public Task(T result) {
        this.result = result;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        try {
            return continuation.then(result);
        } catch (Exception e) {
            return new Task<>(null);
        }
    }
}
