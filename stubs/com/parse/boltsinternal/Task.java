// Stand-in for the Parse SDK's bundled Bolts Task (com.parse.boltsinternal): a result or error that completes once.
package com.parse.boltsinternal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private boolean cancelled;
    private TResult result;
    private Exception error;
    private List<Continuation<TResult, ?>> continuations = new ArrayList<>();

    Task() {
    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        Task<TResult> task = new Task<>();
        task.trySetResult(value);
        return task;
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        Task<TResult> task = new Task<>();
        task.trySetError(error);
        return task;
    }

    /** Runs callable and completes source with its result, its error, or as cancelled. */
    public static <TResult> void j(Callable<TResult> callable, TaskCompletionSource<TResult> source) {
        try {
            source.setResult(callable.call());
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** Calls continuation with this task once it completes (at once when it already has). */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        Continuation<TResult, Void> step = task -> {
            j(() -> continuation.then(task), next);
            return null;
        };
        boolean run;
        synchronized (lock) {
            run = complete;
            if (!run) {
                continuations.add(step);
            }
        }
        // Runs the continuation on the calling thread, either here when the task is already
        // complete or later on the thread that completes it. Bolts' continueWith uses an immediate
        // executor that moves work to a background thread once continuations nest deeply, and this
        // stub never does that.
        if (run) {
            runQuietly(step);
        }
        return next.getTask();
    }

    private void runQuietly(Continuation<TResult, ?> continuation) {
        try {
            continuation.then(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private boolean finish(TResult value, Exception failure, boolean cancel) {
        List<Continuation<TResult, ?>> waiting;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            error = failure;
            cancelled = cancel;
            waiting = continuations;
            continuations = null;
        }
        for (Continuation<TResult, ?> continuation : waiting) {
            runQuietly(continuation);
        }
        return true;
    }

    boolean trySetResult(TResult value) {
        return finish(value, null, false);
    }

    boolean trySetError(Exception failure) {
        return finish(null, failure, false);
    }

    boolean trySetCancelled() {
        return finish(null, null, true);
    }
}
