/*
 * A composable body that shows a NavHost on the stored controller, with the index choosing the
 * start route: 0 "auth", 1 "home", 2 "measurements_graph", 3 "exercises_graph", and any other
 * value "workout_history_graph". Each branch first checks whether it can skip. If not, it
 * remembers a graph builder under its own replace-group key and hands that builder to NavHost. The
 * builders come from three lambda classes, each created with a fixed index, and none depends on
 * the controller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.db.queries.DispatchLambda;
import kotlin.Unit;
import navhost.NavHostKt;
import navigation.NavHostController;
import app.ui.lambda.NavRouteLambda;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;

public final class RouteContent
implements Function2 {
    /**
     * Chooses the start route; 4 and above, as well as negative values, go to the default branch.
     */
    public final int index;
    public final NavHostController navHost;

    public RouteContent(NavHostController navControllerBuilder, int n) {
        this.index = n;
        this.navHost = navControllerBuilder;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ComposerImpl skippingComposer;
                // Skipping needs the low two bits of the mask to equal 2, as with 2 or 6, and the
                // composer to report it is skipping. A mask of 1 gives 1 & 3 = 1, so it always
                // recomposes.
                if ((((Number) changedValue).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1123298051);
                    Object remembered = composerImpl.rememberedValue();
                    // The builder has no inputs, so it is created on the first composition at this
                    // position and reused afterwards.
                    if (remembered == ComposerConstants.EMPTY) {
                        remembered = new DispatchFunction1(0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 graphBuilder = (Function1) remembered;
                    composerImpl.end(false);
                    // This branch passes 0 as the first flags value where the other four pass 48;
                    // the last value is 6 in all five.
                    NavHostKt.NavHost(this.navHost, "auth", null, null, null, null, null, null, graphBuilder, composerImpl, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ComposerImpl skippingComposer;
                if ((((Number) changedValue).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each branch uses a distinct group key, so switching the index at one call
                    // site does not pick up another branch's remembered builder.
                    composerImpl.startReplaceGroup(619363360);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == ComposerConstants.EMPTY) {
                        // Index 1 uses a NavRouteLambda. Index 0 uses a DispatchFunction1, and
                        // indexes 2 to 4 use DispatchLambda with indexes 20, 22 and 24.
                        remembered = new NavRouteLambda(21);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 graphBuilder = (Function1) remembered;
                    composerImpl.end(false);
                    NavHostKt.NavHost(this.navHost, "home", null, null, null, null, null, null, graphBuilder, composerImpl, 48, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ComposerImpl skippingComposer;
                if ((((Number) changedValue).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-643795225);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == ComposerConstants.EMPTY) {
                        // Same steps as index 1; only the key, the builder and the start route
                        // change.
                        remembered = new DispatchLambda(20);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 graphBuilder = (Function1) remembered;
                    composerImpl.end(false);
                    NavHostKt.NavHost(this.navHost, "measurements_graph", null, null, null, null, null, null, graphBuilder, composerImpl, 48, 6);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                ComposerImpl skippingComposer;
                if ((((Number) changedValue).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-2004497527);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == ComposerConstants.EMPTY) {
                        // Same steps, with DispatchLambda index 22 for the exercises graph.
                        remembered = new DispatchLambda(22);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 graphBuilder = (Function1) remembered;
                    composerImpl.end(false);
                    NavHostKt.NavHost(this.navHost, "exercises_graph", null, null, null, null, null, null, graphBuilder, composerImpl, 48, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ComposerImpl skippingComposer;
                if ((((Number) changedValue).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Index 4 and every out-of-range index end here, with the workout history
                    // graph.
                    composerImpl.startReplaceGroup(-780097104);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == ComposerConstants.EMPTY) {
                        remembered = new DispatchLambda(24);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 graphBuilder = (Function1) remembered;
                    composerImpl.end(false);
                    NavHostKt.NavHost(this.navHost, "workout_history_graph", null, null, null, null, null, null, graphBuilder, composerImpl, 48, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
