package app.workout.sync;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.producers.CollectorScope;
import app.producers.ErrorReporter;

public final class SaveResultCallback implements SaveCallback {
    public final int index;
    public final CollectorScope target;

    /**
     * target must be an ErrorReporter or the cast throws. Success completes the sink with TRUE,
     * and a failure completes it with the exception. Every index value takes the same path.
     */
    @Override
    public final void done(ParseException parseException) {
        switch (this.index) {
            case 0:
                ErrorReporter errorReporter = (ErrorReporter) this.target;
                if (parseException == null) {
                    errorReporter.resultSink.complete(Boolean.TRUE);
                    break;
                } else {
                    errorReporter.resultSink.completeWithError(false, parseException);
                    break;
                }
            default:
                ErrorReporter reporter = (ErrorReporter) this.target;
                if (parseException == null) {
                    reporter.resultSink.complete(Boolean.TRUE);
                    break;
                } else {
                    reporter.resultSink.completeWithError(false, parseException);
                    break;
                }
        }
    }

    public SaveResultCallback(CollectorScope target, int index) {
        this.index = index;
        this.target = target;
    }
}
