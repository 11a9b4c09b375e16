/*
 * Supplies the content for six navigation destinations. Each is a four-argument function taking
 * the animated scope, the back stack entry, the composer and the changed mask. Every branch first
 * hands its scope and entry, with their parameter names, to UiHelpers.checkDestination. Indexes 0
 * to 2 then remember a LogMessageSupplier action, show a ClickableRoute with it, and render the
 * meals, workout or generic route screen. Indexes 3 to 5 render a single screen directly. The six
 * static instances are the ones the two lambda holder classes wrap.
 */
package app.ui;

import animation.AnimatedContentScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import meals.MealsScreens;
import app.auth.messages.LogMessageSupplier;
import navigation.NavBackStackEntry;
import app.shared.AppHelpers;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import screens.ContentRoutes;
import search.SearchScreenKt;
import workout.WorkoutRoutes;

/**
 * Content of the composable navigation destinations, chosen by index.
 */
public final class DestinationContent
implements Function4 {
    /**
     * Chooses the branch in invoke; 5 and any larger or negative value all use the default branch.
     */
    public final int index;
    /**
     * Shared instances for indexes 0 to 5, so callers reuse them instead of allocating their own.
     */
    public static final DestinationContent firstDestination = new DestinationContent(0);
    public static final DestinationContent secondDestination = new DestinationContent(1);
    public static final DestinationContent thirdDestination = new DestinationContent(2);
    public static final DestinationContent fourthDestination = new DestinationContent(3);
    public static final DestinationContent fifthDestination = new DestinationContent(4);
    public static final DestinationContent sixthDestination = new DestinationContent(5);

    public DestinationContent(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerObject, Object changed) {
        switch (this.index) {
            case 0: {
                AnimatedContentScope contentScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerObject;
                // Casts and checks come first; a scope or entry of the wrong type fails here,
                // before any group is opened.
                UiHelpers.checkDestination((Number) changed, contentScope, "$this$composableDestination", backStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each of the first three branches opens a replace group under its own key, so the
                // remembered slot read next belongs to that branch alone.
                composerImpl.startReplaceGroup(-1994002118);
                Object remembered = composerImpl.rememberedValue();
                // The action has no inputs, so it is created only on the first composition at this
                // position and reused on every later pass.
                if (remembered == ComposerConstants.EMPTY) {
                    remembered = new LogMessageSupplier(2);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composerImpl.end(false);
                // ClickableRoute is emitted before the meals screen and receives the remembered
                // action; the literal arguments false, 48 and 1 are the same in all three
                // branches.
                ContentRoutes.ClickableRoute(false, action, composerImpl, 48, 1);
                MealsScreens.MealsRoute(composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope contentScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerObject;
                UiHelpers.checkDestination((Number) changed, contentScope, "$this$composableDestination", backStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Same steps as index 0 under a different group key; only the screen drawn after
                // ClickableRoute differs.
                composerImpl.startReplaceGroup(-486445381);
                Object remembered = composerImpl.rememberedValue();
                if (remembered == ComposerConstants.EMPTY) {
                    remembered = new LogMessageSupplier(2);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composerImpl.end(false);
                ContentRoutes.ClickableRoute(false, action, composerImpl, 48, 1);
                WorkoutRoutes.WorkoutRoute(composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope contentScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerObject;
                UiHelpers.checkDestination((Number) changed, contentScope, "$this$composableDestination", backStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Same steps again, ending with the generic RouteScreen.
                composerImpl.startReplaceGroup(1021111228);
                Object remembered = composerImpl.rememberedValue();
                if (remembered == ComposerConstants.EMPTY) {
                    remembered = new LogMessageSupplier(2);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composerImpl.end(false);
                ContentRoutes.ClickableRoute(false, action, composerImpl, 48, 1);
                ContentRoutes.RouteScreen(composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope contentScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerObject;
                UiHelpers.checkDestination((Number) changed, contentScope, "$this$composableDestination", backStackEntry, "it");
                // Indexes 3 to 5 remember nothing and open no group; they pass the composer on
                // with a changed value of 0.
                SearchScreenKt.SearchScreen(composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedContentScope contentScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerObject;
                UiHelpers.checkDestination((Number) changed, contentScope, "$this$composableDestination", backStackEntry, "it");
                AppHelpers.onboardingUnitsRoute(composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope contentScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerObject;
                UiHelpers.checkDestination((Number) changed, contentScope, "$this$composableDestination", backStackEntry, "it");
                // Index 5 and every out-of-range index end here.
                android.support.v4.media.session.a_2.j(composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
