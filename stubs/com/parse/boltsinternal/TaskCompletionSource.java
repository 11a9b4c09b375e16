// Stand-in for the Parse SDK's bundled Bolts TaskCompletionSource (com.parse.boltsinternal): completes a Task from outside.
package com.parse.boltsinternal;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

    public boolean trySetError(Exception error) {
        return task.trySetError(error);
    }

    public boolean trySetCancelled() {
        return task.trySetCancelled();
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setCancelled() {
        if (!trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
