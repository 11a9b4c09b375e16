/*
 * Carries the repository, name, notes and record from the save step into the next coroutine step.
 * The producer scope serves both as the scope that launches that step and as the channel that
 * receives any error.
 */
package app.workout.sync;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.channels.ProducerScope;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import remote.WorkoutRepository;
import workout.WorkoutRecord;

public final class RecordDeleteCallback implements DeleteCallback {
    public final ProducerScope target;
    public final String name;
    public final String notes;
    /**
     * Gets the exercise argument of the index-0 RecordSaveCallback and is what loadRecordSync
     * receives as its record.
     */
    public final WorkoutRecord record;
    public final WorkoutRepository repository;

    public RecordDeleteCallback(ProducerScope target, WorkoutRepository repository, String name, String notes, WorkoutRecord record) {
        this.target = target;
        this.repository = repository;
        this.name = name;
        this.notes = notes;
        this.record = record;
    }

    /**
     * Runs after the delete from RecordSaveCallback. Success launches RecordLoadSync on the same
     * scope. Failure closes target with the exception.
     */
    @Override
    public final void done(ParseException e) {
        ProducerScope target = this.target;
        if (e == null) {
            // Launching in target with EmptyCoroutineContext and DEFAULT start inherits the
            // producer's context and schedules the body at once. The new job is a child of the
            // producer, so cancelling the producer also cancels loadRecordSync.
            BuildersKt.launch(target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RecordLoadSyncKt.loadRecordSync(this.repository, this.name, this.notes, this.record, target, continuation));
        } else {
            target.close(e);
        }
    }
}
