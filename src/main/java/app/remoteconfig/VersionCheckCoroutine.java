/*
 * Decides whether the app must be updated by comparing the built-in version "1.45.0" with remote
 * config values, then launches one follow-up coroutine in the view model's scope. Versions are
 * compared as integers after their dots are removed. An update is required when the built-in
 * number is below app_version_min or appears in app_versions_critical. In that case a
 * VersionObserver is sent on the view model's event channel; otherwise collectState runs.
 */
package app.remoteconfig;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import config.RemoteConfig;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import java.util.ArrayList;
import java.util.Iterator;

public final class VersionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteConfigViewModel this$0;

    public VersionCheckCoroutine(RemoteConfigViewModel remoteConfigViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteConfigViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, because the body launches its work in the view model's
        // own scope.
        return new VersionCheckCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VersionCheckCoroutine versionCheckCoroutine = (VersionCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        versionCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RemoteConfigViewModel remoteConfigViewModel = this.this$0;
        RemoteConfig remoteConfig = remoteConfigViewModel.getPrimaryConfig().getRemoteConfigManager();
        boolean updateRequired;
        try {
            // Removing the dots turns "1.45.0" into 1450; each remote value goes through the same
            // step before it is compared.
            int parseInt = Integer.parseInt(StringsKt.replace("1.45.0", ".", "", false));
            Iterable<String> iterable = (Iterable) remoteConfig.loadStringList("app_versions_critical");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<String> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                arrayList.add(Integer.valueOf(Integer.parseInt(StringsKt.replace(iterator.next(), ".", "", false))));
            }
            // An empty app_version_min is read as "0", so with no minimum set only the critical
            // list can require an update.
            String minVersion = remoteConfig.getServices().getString("app_version_min");
            // The installed version is below the minimum or listed as critical.
            updateRequired = parseInt < Integer.parseInt(StringsKt.replace(minVersion.length() == 0 ? "0" : minVersion, ".", "", false)) || arrayList.contains(Integer.valueOf(parseInt));
        }
        catch (Exception e) {
            // Any failure while reading or parsing, such as a non-numeric version segment, counts
            // as no update required, so the code falls through to collectState.
            updateRequired = false;
        }
        if (updateRequired) {
            VersionObserver observer = new VersionObserver();
            // The send runs in its own coroutine, so this body returns without suspending on the
            // channel.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(remoteConfigViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> remoteConfigViewModel.getEventChannel().send(observer, continuation));
            return Unit.INSTANCE;
        }
        // State collection starts only when no update is required.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(remoteConfigViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CollectStateCoroutineKt.collectState(remoteConfigViewModel, continuation));
        return Unit.INSTANCE;
    }
}
