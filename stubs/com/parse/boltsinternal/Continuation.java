// Stand-in for the Parse SDK's bundled Bolts Continuation (com.parse.boltsinternal): work run when a Task completes.
package com.parse.boltsinternal;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
