/*
 * Function of a Composer and an Integer that forwards its captured repository, kind, action and
 * flag values to SwipeDismissCallbacks.AppSnackbarHost, then returns Unit.
 */
package app.pinnote;

import kotlin.Unit;
import app.functions.ClickAction;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import swipe.SwipeDismissCallbacks;
import app.ui.NoteRepository;

public final class ContentLambda1 implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final ClickAction $content;
    public final NoteKind $onEvent;
    public final NoteRepository $viewModel;

    public ContentLambda1(NoteRepository noteRepository, NoteKind noteKind, ClickAction clickAction, int i, int i2) {
        this.$viewModel = noteRepository;
        this.$onEvent = noteKind;
        this.$content = clickAction;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or a cast throws
        // ClassCastException; the Integer's value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured flags before updateChangedFlags rewrites them, while
        // $$default goes through unchanged.
        int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        ClickAction clickAction = this.$content;
        int i = this.$$default;
        SwipeDismissCallbacks.AppSnackbarHost(this.$viewModel, this.$onEvent, clickAction, composer, changed, i);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
