package app.workout.sync;

import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutSetObject;
import remote.WorkoutRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkoutSetContinuation extends ContinuationImpl {
    public B4WorkoutSetObject workoutSet;
    public Object result;
    public int state;
    public final WorkoutRepository repository;

    public WorkoutSetContinuation(WorkoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    /**
     * Stores the resumed value and sets the sign bit of state, keeping its low bits, then
     * re-enters getStatistics with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return this.repository.getStatistics(null, this);
    }
}
