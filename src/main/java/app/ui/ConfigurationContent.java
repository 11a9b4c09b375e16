/*
 * A composable body that shows a NavHost on the stored controller, starting at the "configuration"
 * route. The graph builder given to NavHost is a NavGraphContent built from the menu manager,
 * callbacks, title and navigation stack. The builder is kept in the composer's remembered slot, so
 * recomposition reuses it until one of those four inputs changes.
 */
package app.ui;

import config.ConfigCallbacks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import menu.MenuManager;
import navhost.NavHostKt;
import navigation.NavHostController;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import app.navigation2.NavControllerStack;

public final class ConfigurationContent
implements Function2 {
    public final NavHostController navHost;
    public final MenuManager stateHolder;
    public final ConfigCallbacks callbacks;
    public final String title;
    public final NavControllerStack repository;

    public ConfigurationContent(NavHostController navHost, MenuManager stateHolder, ConfigCallbacks callbacks, String title, NavControllerStack repository) {
        this.navHost = navHost;
        this.stateHolder = stateHolder;
        this.callbacks = callbacks;
        this.title = title;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ComposerImpl skippingComposer;
        // The whole body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer reports that it may skip. For example, a mask of 6 gives 6 & 3 = 2, while a
        // mask of 0 or 3 always recomposes.
        if ((((Number) changedValue).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1836882215);
            MenuManager stateHolder = this.stateHolder;
            boolean stateChanged = composerImpl.changedInstance(stateHolder);
            ConfigCallbacks configCallbacks = this.callbacks;
            // The non-short-circuit OR makes every input go through its changed check on each
            // pass, so each current value is recorded even after an earlier one has already
            // differed.
            boolean callbacksChanged = stateChanged | composerImpl.changed(configCallbacks);
            String title = this.title;
            boolean titleChanged = callbacksChanged | composerImpl.changed(title);
            NavControllerStack navControllerStack = this.repository;
            boolean invalid = titleChanged | composerImpl.changedInstance(navControllerStack);
            Object remembered = composerImpl.rememberedValue();
            // A new builder is made when any input changed or when nothing is remembered yet,
            // which the EMPTY marker shows on the first composition at this position.
            if (invalid || remembered == ComposerConstants.EMPTY) {
                remembered = new NavGraphContent(stateHolder, configCallbacks, title, navControllerStack, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 graphBuilder = (Function1) remembered;
            composerImpl.end(false);
            // The remembered builder becomes the graph for a NavHost that starts at
            // "configuration".
            NavHostKt.NavHost(this.navHost, "configuration", null, null, null, null, null, null, graphBuilder, composerImpl, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
