/*
 * Holds two shared i0.b_2 values, one wrapping ContentLambda.Primary and one
 * ContentLambda.Secondary.
 */
package app.ui.focus;

public abstract class ComposeStyles {

    public static final i0.b_2 DefaultStyle =
            new i0.b_2(ContentLambda.Primary, 840887468, false);

    public static final i0.b_2 ActiveStyle =
            new i0.b_2(ContentLambda.Secondary, -955635677, false);
}
