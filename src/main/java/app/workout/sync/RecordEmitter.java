/*
 * FlowCollector that forwards each value collected from a flow into a producer channel, choosing
 * its cast by an index fixed at construction.
 */
package app.workout.sync;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject;
import kotlin.Unit;

public final class RecordEmitter implements FlowCollector {
    public final int index;
    public final ProducerScope target;

    public RecordEmitter(ProducerScope target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * value must match index: a List for 1, a B4WorkoutRecordObject otherwise, or the cast throws
     * ClassCastException. The value is sent to target.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                // The result of trySendBlocking is ignored, so a value sent to a channel that is
                // already closed is dropped and emit still returns normally.
                ChannelsKt.trySendBlocking(this.target, (B4WorkoutRecordObject) value);
                // Returning Unit.INSTANCE means emit never suspends, so the upstream flow goes on
                // once the blocking send returns.
                return Unit.INSTANCE;
            case 1:
                ChannelsKt.trySendBlocking(this.target, (List) value);
                return Unit.INSTANCE;
            default:
                ChannelsKt.trySendBlocking(this.target, (B4WorkoutRecordObject) value);
                return Unit.INSTANCE;
        }
    }
}
