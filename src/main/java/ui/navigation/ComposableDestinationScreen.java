/*
 * Navigation destination body that shows the profile screen. It checks that the animated scope and
 * the back-stack entry are non-null. It then obtains a SettingsViewModel through the composer with
 * the Hilt factory and passes it to ProfileScreen. The fourth argument is never read, and one
 * stateless INSTANCE is shared.
 */
package ui.navigation;

import androidx.hilt.navigation.compose.HiltViewModelKt;

import kotlin.jvm.functions.Function4;

import runtime.Composer;

import app.settings2.ProfileScreenKt;
import app.settings2.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import animation.AnimatedContentScope;

import navstack.NavBackStackEntry;

public final class ComposableDestinationScreen implements Function4 {
    public static final ComposableDestinationScreen INSTANCE = new ComposableDestinationScreen();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope intermediateFormat = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Checks the receiver and the back-stack entry, named for messages, before drawing.
        Intrinsics.checkNotNullParameter(intermediateFormat, "$this$composableDestination");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ProfileScreenKt.ProfileScreen(HiltViewModelKt.viewModelOf(composer, SettingsViewModel.class, null, HiltViewModelKt.hiltFactory(composer), null));
        return Unit.INSTANCE;
    }
}
