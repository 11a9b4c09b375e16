/*
 * Parse save callback that moves one of three workout sync chains forward. The chain is picked by
 * index, which each constructor fixes. Index 0 deletes the saved record and hands off to
 * RecordDeleteCallback. Index 1 launches syncRecordPair. Index 2 deletes an exercise object and
 * launches fetchRecords. In every branch a save error closes the producer channel and the chain
 * stops. record and exercise are typed Object so each constructor can store its own types, and
 * each branch casts them back to the types its constructor stored.
 */
package app.workout.sync;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Collections;
import kotlinx.coroutines.channels.ProducerScope;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject;
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject;
import remote.WorkoutRepository;
import workout.WorkoutRecord;

public final class RecordSaveCallback implements SaveCallback {
    /**
     * Only 0, 1 or 2 is ever set, one per constructor. The default branch therefore serves index
     * 2.
     */
    public final int index;
    public final Object record;
    public final ProducerScope target;
    public final Object exercise;
    public final String name;
    public final String notes;
    public final WorkoutRepository repository;

    /**
     * Index 0: record is the saved record that gets deleted, and exercise is the second record
     * that is later passed on for loading.
     */
    public RecordSaveCallback(WorkoutRecord record, ProducerScope scope, WorkoutRepository repository, String name, String notes, WorkoutRecord exercise) {
        this.index = 0;
        this.record = record;
        this.target = scope;
        this.repository = repository;
        this.name = name;
        this.notes = notes;
        this.exercise = exercise;
    }

    @Override
    public final void done(ParseException e) {
        ProducerScope target;
        switch (this.index) {
            case 0:
                target = this.target;
                // A pointer object is built from the record's id without fetching it, and then
                // deleted in the background. The chain continues in RecordDeleteCallback, which
                // receives the second record.
                if (e == null) {
                    ((B4WorkoutRecordObject) ParseObject.createWithoutData(B4WorkoutRecordObject.class, ((WorkoutRecord) this.record).getId())).deleteInBackground(new RecordDeleteCallback(target, this.repository, this.name, this.notes, (WorkoutRecord) this.exercise));
                } else {
                    target.close(e);
                }
                break;
            case 1:
                target = this.target;
                if (e == null) {
                    // This branch runs only when e is null, so syncRecordPair always receives null
                    // as its error argument.
                    BuildersKt.launch(target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RecordPairSyncKt.syncRecordPair((B4WorkoutRecordObject) this.record, (B4WorkoutRecordObject) this.exercise, this.repository, this.name, this.notes, this.target, e, continuation));
                } else {
                    target.close(e);
                }
                break;
            default:
                target = this.target;
                if (e == null) {
                    // This delete has no callback and is not awaited, so fetchRecords starts at
                    // once and a failed delete is never reported.
                    ParseObject.deleteAllInBackground(Collections.singletonList((B4WorkoutExerciseObject) this.exercise));
                    BuildersKt.launch(target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchRecordsCollectorKt.fetchRecords(this.repository, this.name, this.notes, (WorkoutRecord) this.record, this.target, continuation));
                } else {
                    target.close(e);
                }
                break;
        }
    }

    /**
     * Index 1: stores the two record objects that syncRecordPair receives, in the same order.
     */
    public RecordSaveCallback(ProducerScope target, B4WorkoutRecordObject record, B4WorkoutRecordObject otherRecord, WorkoutRepository repository, String name, String notes) {
        this.index = 1;
        this.target = target;
        this.record = record;
        this.exercise = otherRecord;
        this.repository = repository;
        this.name = name;
        this.notes = notes;
    }

    /**
     * Index 2: exercise holds the exercise object to delete, and record is the WorkoutRecord
     * handed to fetchRecords.
     */
    public RecordSaveCallback(B4WorkoutExerciseObject exercise, ProducerScope scope, WorkoutRepository repository, String name, String notes, WorkoutRecord record) {
        this.index = 2;
        this.exercise = exercise;
        this.target = scope;
        this.repository = repository;
        this.name = name;
        this.notes = notes;
        this.record = record;
    }
}
