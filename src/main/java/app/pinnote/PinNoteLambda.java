/*
 * Draws one of two pieces of UI, chosen by $id: id 0 shows a RowState's title as text in the
 * bodyMedium style, and any other id shows a pin icon whose color depends on whether a Note is
 * pinned. Both paths first return early, skipping the whole group, when the low two bits of the
 * flag argument equal 2 and the composer reports that it is skipping. Every path returns Unit.
 */
package app.pinnote;

import app.colors.FloatCoercions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.graphics.ButtonColors;
import app.modifier.Modifiers;
import app.notes.model.Note;
import app.painter.Painter;
import app.reflect.StringResources;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.theme.ColorTokens;
import app.theme.TextStyles;
import app.ui.ButtonKt;
import app.ui.ColorScheme;
import app.ui.LocalThemeColors;
import app.ui.RowState;
import app.ui.TextComposable;

public final class PinNoteLambda implements Function2 {
    /**
     * Case 0 casts this to RowState and every other id casts it to Note, so a value that does not
     * match $id throws ClassCastException.
     */
    public final Object $note;
    public final int $id;

    public PinNoteLambda(Object obj, int i) {
        this.$id = i;
        this.$note = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the low two bits count: a flag value of 6 gives 2 and allows the skip, while 7
        // gives 3 and always draws.
        int intValue = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                if (intValue == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                String title = ((RowState) this.$note).title;
                TextComposable.Text(title, androidx.compose.foundation.layout.c_2.b(Modifiers.Companion, 1.0f), ButtonColors.tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.bodyMedium, composer, 432, 0, 65528);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if (intValue == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.skipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                Painter painterResource = StringResources.painterResource(composer2, 2131165439);
                ComposerImpl composerImpl3;
                long color;
                // Each branch opens its own replace group before reading a color: the theme
                // primary for pinned notes, and FloatCoercions.pinnedColor otherwise.
                if (((Note) this.$note).pinned) {
                    composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.startReplaceGroup(-491132847);
                    color = ((ColorScheme) composerImpl3.consume(LocalThemeColors.current)).primary();
                } else {
                    composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.startReplaceGroup(-491131883);
                    // reading the field makes sure the color tokens are initialized
                    int classInit = ColorTokens.classInit;
                    color = FloatCoercions.pinnedColor(composerImpl3);
                }
                // Closes whichever group the branch above opened, so the Icon call below sits
                // outside both groups.
                composerImpl3.endReplaceGroup(false);
                ButtonKt.Icon(painterResource, "Pin note", null, color, composer2, 48, 4);
                return unit;
        }
    }
}
