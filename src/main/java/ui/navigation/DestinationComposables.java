/*
 * Wraps the profile destination body in one shared ActionList constant.
 */
package ui.navigation;

import app.compose.internal.ActionList;

public abstract class DestinationComposables {
    public static final ActionList destinationContent = new ActionList(ComposableDestinationScreen.INSTANCE, 1520918165, false);
}
