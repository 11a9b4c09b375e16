/*
 * Continuation for WorkoutSetAction.perform, with public slots for an action, an exercise and a
 * view model that this class never writes; resuming stores the result, sets the sign bit of label
 * and calls perform again with null and itself.
 */
package app.workout4;

import workout.WorkoutExercise;

public final class WorkoutSetActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WorkoutSetAction savedAction;
    public WorkoutExercise savedExercise;
    public ExerciseEditViewModel savedViewModel;
    public Object result;
    public int label;
    public final WorkoutSetAction owner;

    public WorkoutSetActionContinuation(WorkoutSetAction workoutSetAction, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = workoutSetAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, this);
    }
}
