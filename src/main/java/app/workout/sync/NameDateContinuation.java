package app.workout.sync;

import java.util.Date;

import remote.WorkoutRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameDateContinuation extends ContinuationImpl {
    public WorkoutRepository repository;
    public String name;
    public String notes;
    public Date date;
    public Object result;
    public int state;
    public final WorkoutRepository repository2;

    public NameDateContinuation(WorkoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository2 = repository;
    }

    /**
     * Stores the resumed value and sets the sign bit of state, keeping its low bits, then
     * re-enters fetchDay with this object. Only repository2 is set at construction.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository2.fetchDay(null, null, null, null, 0, this);
    }
}
