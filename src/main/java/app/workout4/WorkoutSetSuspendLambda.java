/*
 * Three-argument suspend lambda bound to an ExerciseEditViewModel, whose index chooses what
 * invokeSuspend does to that view model. Index 0 only updates a PageLoaded state, while indexes 1
 * and 2 first offer a new EditorEvent on the event channel and then make the same state update.
 * invoke makes a fresh instance with the same view model and index, runs its invokeSuspend with
 * Unit at once and returns Unit.
 */
package app.workout4;

public final class WorkoutSetSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * invokeSuspend runs its last branch for any value other than 0 and 1.
     */
    public final int index;
    public final ExerciseEditViewModel viewModel;

    public WorkoutSetSuspendLambda(ExerciseEditViewModel exerciseEditViewModel, kotlin.coroutines.Continuation completion, int i) {
        // Arity 3 matches the three arguments invoke takes.
        super(3, completion);
        this.index = i;
        this.viewModel = exerciseEditViewModel;
    }

    @Override
    public final Object invoke(Object collectorArg, Object throwableArg, Object completionArg) {
        // Each call builds a new instance instead of running this one; e.g. index 5 reaches the
        // default case and yields a lambda with index 2.
        int i = this.index;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collectorArg;
        Throwable throwable = (Throwable) throwableArg;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
        switch (i) {
            case 0:
                WorkoutSetSuspendLambda suspendLambda = new WorkoutSetSuspendLambda(this.viewModel, completion, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The return of invokeSuspend is dropped and Unit returned; no continuation is
                // passed on inside the body, so it finishes before invoke returns.
                suspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                WorkoutSetSuspendLambda suspendLambda3 = new WorkoutSetSuspendLambda(this.viewModel, completion, 1);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                suspendLambda3.invokeSuspend(unit3);
                return unit3;
            default:
                WorkoutSetSuspendLambda suspendLambda2 = new WorkoutSetSuspendLambda(this.viewModel, completion, 2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                suspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ExerciseEditViewModel viewModel = this.viewModel;
        switch (this.index) {
            case 0:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A failed result is rethrown before the view model is touched, so no state
                    // update happens then.
                    kotlin.ResultKt.throwOnFailure(result);
                    // If the state holds anything other than a PageLoaded, including null, no
                    // update happens.
                    Object stateValue = viewModel.getState().getValue();
                    PageLoaded currentState = stateValue instanceof PageLoaded ? (PageLoaded) stateValue : null;
                    if (currentState != null) {
                        // The new state is a copy of currentState with isLoading false.
                        viewModel.updateState(currentState.copy(currentState.getMeasurementSystem(), currentState.getResultType(), currentState.getTopValue(), currentState.getBottomValue(), currentState.getDifficultyType(), currentState.isEditingSet(), false));
                    }
                    return unit;
                }
            case 1:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    // The event is offered before the state update, and the return of offer is not
                    // checked, so the update runs either way.
                    EditorEvent event = new EditorEvent();
                    viewModel.getEventChannel().offer(event);
                    Object stateValue = viewModel.getState().getValue();
                    // Same PageLoaded check and copy as the index 0 branch.
                    PageLoaded currentState = stateValue instanceof PageLoaded ? (PageLoaded) stateValue : null;
                    if (currentState != null) {
                        viewModel.updateState(currentState.copy(currentState.getMeasurementSystem(), currentState.getResultType(), currentState.getTopValue(), currentState.getBottomValue(), currentState.getDifficultyType(), currentState.isEditingSet(), false));
                    }
                    return unit;
                }
            // Identical to index 1 but kept as its own branch, so edits to one must be copied to
            // the other.
            default:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    EditorEvent event = new EditorEvent();
                    viewModel.getEventChannel().offer(event);
                    Object stateValue = viewModel.getState().getValue();
                    PageLoaded currentState = stateValue instanceof PageLoaded ? (PageLoaded) stateValue : null;
                    if (currentState != null) {
                        viewModel.updateState(currentState.copy(currentState.getMeasurementSystem(), currentState.getResultType(), currentState.getTopValue(), currentState.getBottomValue(), currentState.getDifficultyType(), currentState.isEditingSet(), false));
                    }
                    return unit;
                }
        }
    }
}
