/*
 * Supplies two composable content bodies chosen by an int: one draws the text "KG", the other
 * "LBS", both through the same I2_2.b call with the same styling arguments. The two are shared as
 * the Primary and Secondary singletons, so callers pick a label by reference.
 */
package app.ui.focus;

import kotlin.jvm.functions.Function2;

import S.I2_2;

import a0.m_2;
import a0.q_2;

import kotlin.Unit;

/**
 * Composable content that shows the weight unit label ("KG" or "LBS").
 */
public final class ContentLambda implements Function2 {

    /**
     * 0 selects the "KG" branch in invoke; every other value falls to default and draws "LBS".
     */
    public final int kind;

    public static final ContentLambda Primary = new ContentLambda(0);
    public static final ContentLambda Secondary = new ContentLambda(1);

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) obj;
                q_2 composerImpl;

                // Skip the group when the composer allows it, otherwise draw the label.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).y()) {
                    composerImpl.L();
                } else {
                    I2_2.b("KG", m0.m_2.a, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, jd.d_2.k, composer, 54, 0, 65532);
                }

                return Unit.INSTANCE;
            }
            // Reached for kind 1 and for any other non-zero kind.
            default: {
                m_2 composer = (m_2) obj;
                q_2 composerImpl;

                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).y()) {
                    composerImpl.L();
                } else {
                    I2_2.b("LBS", m0.m_2.a, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, jd.d_2.k, composer, 54, 0, 65532);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
