/*
 * Compose content function that renders a stored ClickAction in one of two ways, chosen by the
 * kind fixed at construction.
 */
package app.coach;

import functions.ClickAction;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

import app.util.TypefaceCompatBase;

import kotlin.Unit;

public final class ContentWrapper
implements Function2 {
    public final int kind;
    public final ClickAction block;

    public ContentWrapper(ClickAction clickAction, int changed, int kind) {
        this.kind = kind;
        this.block = clickAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int selected = this.kind;
        Composer composer = (Composer)composerArg;
        // Kind 0 falls out of the switch to the call below it; every other kind takes the default
        // branch to TypefaceCompatBase.renderAction.
        switch (selected) {
            default: {
                // Both branches pass a fresh changed value from updateChangedFlags(1) rather than
                // the incoming argument.
                int flags = ComposerUtils.updateChangedFlags(1);
                TypefaceCompatBase.renderAction(this.block, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        int flags = ComposerUtils.updateChangedFlags(1);
        android.support.v4.media.session.a_2.b(this.block, composer, flags);
        return Unit.INSTANCE;
    }
}
