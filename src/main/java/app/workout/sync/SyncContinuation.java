package app.workout.sync;

import remote.WorkoutRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public WorkoutRepository repository;
    public Object result;
    public int state;
    public final WorkoutRepository repository2;

    public SyncContinuation(WorkoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository2 = repository;
    }

    /**
     * Stores the resumed value and sets the sign bit of state, keeping its low bits, then
     * re-enters queryEntriesBetween with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository2.queryEntriesBetween(null, null, null, null, this);
    }
}
