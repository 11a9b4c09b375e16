package ui.navigation;

import checks.ArgumentChecks;

import kotlin.jvm.functions.Function4;

import runtime.Composer;

import app.parcel.ParcelFieldReader;

import kotlin.Unit;

import animation.IntermediateFormat;

import navstack.NavBackStackEntry;

public final class ComposableDestinationScreen implements Function4 {
    public static final ComposableDestinationScreen INSTANCE = new ComposableDestinationScreen();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        IntermediateFormat intermediateFormat = (IntermediateFormat) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Checks the receiver and the back-stack entry, named for messages, before drawing; the
        // fourth argument goes only to this check.
        ArgumentChecks.checkNotNullArguments((Number) obj4, intermediateFormat, "$this$composableDestination", navBackStackEntry, "it");
        ParcelFieldReader.ProfileScreen(composer, 0);
        return Unit.INSTANCE;
    }
}
