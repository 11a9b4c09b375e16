/*
 * Function of a Composer and an Integer that forwards the captured row state, timestamp, action
 * and flags to SwipeDismissCallbacks.RenderTappableRow and returns Unit.
 */
package app.pinnote;

import kotlin.Unit;
import app.functions.ClickAction;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import swipe.SwipeDismissCallbacks;
import app.ui.RowState;

public final class ContentLambda2 implements Function2 {
    public final ClickAction $content;
    public final int $$changed;
    public final long $timestamp;
    public final RowState $uiState;

    public ContentLambda2(RowState rowState, long j, ClickAction clickAction, int i) {
        this.$uiState = rowState;
        this.$timestamp = j;
        this.$content = clickAction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags; the Integer argument is
        // only cast and its value is discarded.
        int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        SwipeDismissCallbacks.RenderTappableRow(this.$uiState, this.$timestamp, this.$content, (Composer) obj, changed);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
