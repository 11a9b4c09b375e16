/*
 * Stateless singleton composable body that shows a Container whose content is
 * ComposableSingletons.IconLambda; ComposableSingletons wraps this body as ContentLambda.
 */
package app.coach;

import kotlin.jvm.functions.Function2;

import modifier.Modifier;

import runtime.Composer;
import runtime.ComposerImpl;

import ui.ContainerKt;

import kotlin.Unit;

public final class PaddedContent
implements Function2 {
    public static final PaddedContent INSTANCE = new PaddedContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        // When the low two bits of changed equal 2 and the composer is skipping, nothing changed,
        // so the body is skipped through skipToGroupEnd instead of being emitted again.
        if ((((Number)changed).intValue() & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
            ContainerKt.Container(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.b(Modifier.Companion, 1.0f), 3), 0.0f, false, null, ComposableSingletons.IconLambda, composer, 24582, 14);
            return Unit.INSTANCE;
        }
        ((ComposerImpl)composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
