/*
 * Wraps a source flow and, on collect, passes its items through a TransformCollector built around
 * the downstream collector. The collector's int argument comes from the mode given at
 * construction: mode 0, 1 and 2 map to 0, 11 and 23, and any other mode maps to 25.
 */
package app.flow;

import cc.Q_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ProgressFilteringFlow implements Flow {
    public final int $this_filter;
    public final Q_2 $this_filterIsInstance;

    public ProgressFilteringFlow(Q_2 flow, int mode) {
        this.$this_filter = mode;
        this.$this_filterIsInstance = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Example: mode 1 collects the source with new TransformCollector(flowCollector, 11),
        // while mode 7 falls through to default and uses 25.
        switch (this.$this_filter) {
            case 0:
                Object obj = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 0), continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any other
                // result becomes Unit.INSTANCE. The other cases test the same condition the other way
                // round.
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                Object obj2 = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 11), continuation);
                return obj2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj2;
            case 2:
                Object obj3 = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 23), continuation);
                return obj3 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj3;
            // Default also catches negative modes, so every int value leads to a collect.
            default:
                Object obj4 = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 25), continuation);
                return obj4 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj4;
        }
    }
}
