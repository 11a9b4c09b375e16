package storage;

import home.notes.PinnedNotesRepository;

public final class PreferenceReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ PinnedNotesRepository this$0;
    public PinnedNotesRepository stage;
    public int state;
    public Object result;

    public PreferenceReadContinuation(PinnedNotesRepository multiModeHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiModeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. refreshPinnedNotes receives false, and the saved stage is
        // the field above.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshPinnedNotes(false, this);
    }
}
