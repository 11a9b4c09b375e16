/*
 * Stateless composable body that draws a delete icon described as "Delete note" and tinted with
 * the theme's content color, or skips when nothing changed.
 */
package app.feature.notes;

import kotlin.jvm.functions.Function2;

import app.reflect.StringResources;

import material.ButtonKt;
import material.ColorScheme;
import material.LocalThemeColors;

import runtime.ColorLocal;
import runtime.Composer;
import runtime.ComposerImpl;

import graphics.IconPainter;

import kotlin.Unit;

public final class DeleteNoteButton
implements Function2 {
    public static final DeleteNoteButton INSTANCE = new DeleteNoteButton();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        // Low two bits of changed equal to 2, together with a skipping composer, mean the inputs
        // are unchanged, so the icon is not drawn again.
        if ((((Number)changed).intValue() & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
            IconPainter painter = StringResources.painterResource(composer, 2131165420);
            // Theme colors are read from the LocalColors composition local through consume.
            ColorLocal colorsLocal = LocalThemeColors.LocalColors;
            ButtonKt.Icon(painter, "Delete note", null, ((ColorScheme)((ComposerImpl)composer).consume(colorsLocal)).getContentColor(), composer, 48, 4);
            return Unit.INSTANCE;
        }
        ((ComposerImpl)composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
