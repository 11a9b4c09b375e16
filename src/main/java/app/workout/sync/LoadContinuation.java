package app.workout.sync;

import remote.WorkoutRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final WorkoutRepository repository;

    public LoadContinuation(WorkoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Stores the resumed value and sets the sign bit of state, keeping its low bits, then
     * re-enters deleteRecord with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.deleteRecord(null, this);
    }
}
