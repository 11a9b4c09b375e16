package app.workout4;

/**
 * Three variants selected by index share one class. Variant 0 only updates the state. Variants 1
 * and 2 behave identically: each sends an EditorEvent and then updates the state.
 */
public final class WorkoutSetSuspendLambda extends za.i_2 implements Ga.p_2 {
    public final int index;
    public final ExerciseEditViewModel viewModel;

    public WorkoutSetSuspendLambda(ExerciseEditViewModel exerciseEditViewModel, xa.d_2 completion, int i) {
        super(3, completion);
        this.index = i;
        this.viewModel = exerciseEditViewModel;
    }

    /**
     * Each call builds a fresh instance with the same view model and index and runs it at once.
     * The collector and throwable arguments are ignored, and unit is always returned.
     */
    @Override
    public final Object invoke(Object collectorArg, Object throwableArg, Object completionArg) {
        int i = this.index;
        cc.h_2 flowCollector = (cc.h_2) collectorArg;
        Throwable throwable = (Throwable) throwableArg;
        xa.d_2 completion = (xa.d_2) completionArg;
        switch (i) {
            case 0:
                WorkoutSetSuspendLambda suspendLambda = new WorkoutSetSuspendLambda(this.viewModel, completion, 0);
                ta.D_2 unit = ta.D_2.a;
                suspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                WorkoutSetSuspendLambda suspendLambda3 = new WorkoutSetSuspendLambda(this.viewModel, completion, 1);
                ta.D_2 unit3 = ta.D_2.a;
                suspendLambda3.invokeSuspend(unit3);
                return unit3;
            default:
                WorkoutSetSuspendLambda suspendLambda2 = new WorkoutSetSuspendLambda(this.viewModel, completion, 2);
                ta.D_2 unit2 = ta.D_2.a;
                suspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ta.D_2 unit = ta.D_2.a;
        ExerciseEditViewModel viewModel = this.viewModel;
        switch (this.index) {
            case 0:
                {
                    ya.a_2 suspended = ya.a_2.COROUTINE_SUSPENDED;
                    android.support.v4.media.session.a_2.L(result);
                    // If the state holds anything other than an EditorState, including null, no
                    // update happens.
                    Object stateValue = viewModel.state.getValue();
                    EditorState currentState = stateValue instanceof EditorState ? (EditorState) stateValue : null;
                    if (currentState != null) {
                        // The new state is a copy of currentState with both boolean arguments
                        // passed as false.
                        viewModel.updateState(EditorState.copy(currentState, null, null, null, null, null, false, false, 63));
                    }
                    return unit;
                }
            case 1:
                {
                    ya.a_2 suspended = ya.a_2.COROUTINE_SUSPENDED;
                    android.support.v4.media.session.a_2.L(result);
                    EditorEvent event = new EditorEvent();
                    // The event is sent before the state check, so it goes out even when no update
                    // follows.
                    viewModel.eventChannel.h(event);
                    Object stateValue = viewModel.state.getValue();
                    EditorState currentState = stateValue instanceof EditorState ? (EditorState) stateValue : null;
                    if (currentState != null) {
                        viewModel.updateState(EditorState.copy(currentState, null, null, null, null, null, false, false, 63));
                    }
                    return unit;
                }
            default:
                {
                    ya.a_2 suspended = ya.a_2.COROUTINE_SUSPENDED;
                    android.support.v4.media.session.a_2.L(result);
                    EditorEvent event = new EditorEvent();
                    viewModel.eventChannel.h(event);
                    Object stateValue = viewModel.state.getValue();
                    EditorState currentState = stateValue instanceof EditorState ? (EditorState) stateValue : null;
                    if (currentState != null) {
                        viewModel.updateState(EditorState.copy(currentState, null, null, null, null, null, false, false, 63));
                    }
                    return unit;
                }
        }
    }
}
