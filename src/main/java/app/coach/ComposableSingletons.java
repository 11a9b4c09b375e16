/*
 * Holds two shared ActionList wrappers, built once at class load: one around the coach info card
 * content, one around PaddedContent.
 */
package app.coach;

import app.compose.internal.ActionList;

public abstract class ComposableSingletons {
    public static final ActionList ContentLambda;
    public static final ActionList IconLambda;

    static {
        IconLambda = new ActionList(CoachInfoCardContentKt.getCoachInfoCardContent(), -860128957, false);
        ContentLambda = new ActionList(PaddedContent.INSTANCE, 812289287, false);
    }
}
