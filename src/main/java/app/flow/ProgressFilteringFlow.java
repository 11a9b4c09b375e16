package app.flow;

import cc.Q_2;
import cc.g_2;
import cc.h_2;
import ta.D_2;

/**
 * The mode picks which TransformCollector variant wraps the downstream collector.
 */
public final class ProgressFilteringFlow implements g_2 {
    public final int $this_filter;
    public final Q_2 $this_filterIsInstance;

    public ProgressFilteringFlow(Q_2 flow, int mode) {
        this.$this_filter = mode;
        this.$this_filterIsInstance = flow;
    }

    @Override
    public final Object collect(h_2 flowCollector, xa.d_2 continuation) {
        // Mode 0 uses 0, 1 uses 11, 2 uses 23, and any other mode uses 25.
        switch (this.$this_filter) {
            case 0:
                Object obj = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 0), continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any other
                // result becomes D_2.a. The other cases test the same condition the other way
                // round.
                return obj == ya.a_2.COROUTINE_SUSPENDED ? obj : D_2.a;
            case 1:
                Object obj2 = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 11), continuation);
                return obj2 != ya.a_2.COROUTINE_SUSPENDED ? D_2.a : obj2;
            case 2:
                Object obj3 = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 23), continuation);
                return obj3 != ya.a_2.COROUTINE_SUSPENDED ? D_2.a : obj3;
            default:
                Object obj4 = this.$this_filterIsInstance.collect(new TransformCollector(flowCollector, 25), continuation);
                return obj4 != ya.a_2.COROUTINE_SUSPENDED ? D_2.a : obj4;
        }
    }
}
