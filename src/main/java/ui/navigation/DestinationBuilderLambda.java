/*
 * Navigation destination body whose content is chosen by variant: 0 shows TopBarHost, 1 shows
 * DispatchContent.Content, 2 shows Y_2.f, and any other value shows ContentDivider.Divider. Every
 * branch casts its four arguments the same way and checks them with checkNotNullArguments. It then
 * passes flag, the composer and a zero to the chosen composable and returns Unit. No other state
 * is held, so variant and flag fixed at construction decide the output.
 */
package ui.navigation;

import checks.ArgumentChecks;

import common.UiHelpers;

import dispatch.ContentDivider;
import dispatch.DispatchContent;

import runtime.Composer;

import kotlin.jvm.functions.Function4;

import animation.IntermediateFormat;

import navstack.NavBackStackEntry;

import kotlin.Unit;

public final class DestinationBuilderLambda implements Function4 {
    // Selects which destination content this instance shows.
    public final int variant;
    /**
     * Passed unchanged as the first argument of whichever composable variant selects.
     */
    public final boolean flag;

    public DestinationBuilderLambda(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                IntermediateFormat intermediateFormat = (IntermediateFormat) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // The fourth argument is cast to Number and handed to the check along with the
                // receiver, the entry and their parameter names.
                ArgumentChecks.checkNotNullArguments((Number) obj4, intermediateFormat, "$this$composableDestination", navBackStackEntry, "it");
                UiHelpers.TopBarHost(this.flag, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                IntermediateFormat intermediateFormat = (IntermediateFormat) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ArgumentChecks.checkNotNullArguments((Number) obj4, intermediateFormat, "$this$composableDestination", navBackStackEntry, "it");
                DispatchContent.Content(this.flag, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                IntermediateFormat intermediateFormat = (IntermediateFormat) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ArgumentChecks.checkNotNullArguments((Number) obj4, intermediateFormat, "$this$composableDestination", navBackStackEntry, "it");
                com.sun.jna.Y_2.f(this.flag, composer, 0);
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2, including negative values, shows the divider.
            default: {
                IntermediateFormat intermediateFormat = (IntermediateFormat) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ArgumentChecks.checkNotNullArguments((Number) obj4, intermediateFormat, "$this$composableDestination", navBackStackEntry, "it");
                ContentDivider.Divider(this.flag, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
