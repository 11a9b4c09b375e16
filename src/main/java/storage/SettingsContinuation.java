package storage;

import app.language.LanguageProvider;

public final class SettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int limit;
    public String key;
    public int offset;
    public final /* synthetic */ LanguageProvider this$0;
    public LanguageProvider stage;
    public int state;
    public Object result;

    public SettingsContinuation(LanguageProvider classSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = classSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. getCalendarEntries gets zero for both numbers, and the saved
        // limit, offset and key live in these fields.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getCalendarEntries(0, 0, this);
    }
}
