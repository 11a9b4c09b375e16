package app.workout.sync;

import remote.WorkoutRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public int state;
    public final WorkoutRepository repository;

    public RepositoryContinuation(WorkoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Stores the resumed value and sets the sign bit of state, keeping its low bits, then
     * re-enters queryDiary with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.queryDiary(null, null, null, null, this);
    }
}
