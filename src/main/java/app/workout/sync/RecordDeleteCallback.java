package app.workout.sync;

import app.builders.CoroutineBuildersKt;

import app.producers.CollectorScope;
import app.producers.ErrorReporter;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import app.workout.repository.WorkoutRepository;
import workout.WorkoutRecord;

public final class RecordDeleteCallback implements DeleteCallback {
    public final CollectorScope target;
    public final String name;
    public final String notes;
    public final WorkoutRecord record;
    public final WorkoutRepository repository;

    public RecordDeleteCallback(CollectorScope target, WorkoutRepository repository, String name, String notes, WorkoutRecord record) {
        this.target = target;
        this.repository = repository;
        this.name = name;
        this.notes = notes;
        this.record = record;
    }

    /**
     * Runs after the delete from RecordSaveCallback. Success launches RecordLoadSync on the same
     * scope. Failure completes the sink with the exception, and target must be an ErrorReporter.
     */
    @Override
    public final void done(ParseException e) {
        CollectorScope target = this.target;
        if (e == null) {
            CoroutineBuildersKt.launch(target, null, null, new RecordLoadSync(this.repository, this.name, this.notes, this.record, target, null), 3);
        } else {
            ((ErrorReporter) target).resultSink.completeWithError(false, e);
        }
    }
}
