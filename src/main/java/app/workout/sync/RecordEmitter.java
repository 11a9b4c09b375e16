package app.workout.sync;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.producers.CollectorScope;
import app.producers.ErrorReporter;
import kotlinx.coroutines.flow.FlowCollector;
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject;
import kotlin.Unit;

public final class RecordEmitter implements FlowCollector {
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
    public final Object emit(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                ((ErrorReporter) this.target).publish((B4WorkoutRecordObject) value);
                return Unit.INSTANCE;
            case 1:
                ((ErrorReporter) this.target).publish((List) value);
                return Unit.INSTANCE;
            default:
                ((ErrorReporter) this.target).publish((B4WorkoutRecordObject) value);
                return Unit.INSTANCE;
        }
    }
}
