/*
 * Function2 that renders one selectable row into a Composer, using kind to pick which composable
 * to call and which state type to cast to. The constructor stores the context, state and click
 * callback. invoke takes the composer and an Integer, checks that the Integer is not null, then
 * passes everything on with newly computed changed flags and returns Unit.
 */
package app.settings5;

import app.common.AppUtils;
import app.settings4.SettingsLengthCellState;
import app.util.SelectableItems;
import combinators.IntermediateFormat;
import compose.Composer;
import compose.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import items.KeyedItem;

public final class ViewStateInvoker implements Function2 {
    /**
     * 0 selects the measurement item and every other value selects the length cell, so state must
     * match kind or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final IntermediateFormat context;
    public final KeyedItem state;
    public final Function1 block;

    public ViewStateInvoker(
            final IntermediateFormat context,
            final KeyedItem state,
            final Function1 onClick,
            final int $flags,
            final int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.block = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int mode = this.kind;
        final Composer composer = (Composer) composerArg;
        final var number = (Integer) changedArg;
        switch (mode) {
            case 0:
                // Calling getClass only acts as a null check: a null changed argument throws
                // NullPointerException here.
                number.getClass();
                // The flags come from the constant 1, not from the incoming changed value.
                final int flags0 = ComposerUtils.updateChangedFlags(1);
                SelectableItems.SelectableItem(
                        this.context,
                        (SettingsMeasurementItemViewState) this.state,
                        this.block,
                        composer,
                        flags0);
                return Unit.INSTANCE;
            default:
                number.getClass();
                final int flags1 = ComposerUtils.updateChangedFlags(1);
                AppUtils.SelectableRow(
                        this.context,
                        (SettingsLengthCellState) this.state,
                        this.block,
                        composer,
                        flags1);
                return Unit.INSTANCE;
        }
    }
}
