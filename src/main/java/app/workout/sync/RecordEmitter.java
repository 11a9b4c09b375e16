package app.workout.sync;

import java.util.List;

import app.continuation.Continuation2;
import app.producers.CollectorScope;
import app.producers.ErrorReporter;
import cc.h_2;
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject;
import ta.D_2;

public final class RecordEmitter implements h_2 {
    public final int index;
    public final CollectorScope target;

    public RecordEmitter(CollectorScope target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * value must match index: a List for 1, a B4WorkoutRecordObject otherwise. A mismatch, or a
     * target that is not an ErrorReporter, throws ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        switch (this.index) {
            case 0:
                ((ErrorReporter) this.target).publish((B4WorkoutRecordObject) value);
                return D_2.a;
            case 1:
                ((ErrorReporter) this.target).publish((List) value);
                return D_2.a;
            default:
                ((ErrorReporter) this.target).publish((B4WorkoutRecordObject) value);
                return D_2.a;
        }
    }
}
