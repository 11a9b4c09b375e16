package storage;

import app.dispatch2.ClassSource;

public final class SettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int limit;
    public String key;
    public int offset;
    public final /* synthetic */ ClassSource this$0;
    public ClassSource stage;
    public int state;
    public Object result;

    public SettingsContinuation(ClassSource classSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = classSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. loadSettings gets zero for both numbers, and the saved
        // limit, offset and key live in these fields.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadSettings(0, 0, this);
    }
}
