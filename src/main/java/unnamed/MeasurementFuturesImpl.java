/*
 * Gives the coroutine-based MeasurementManager a ListenableFuture API. The status, source and
 * trigger calls each start an async coroutine on Dispatchers.Default with a task object that
 * receives this instance. They hand back the resulting Deferred wrapped as a ListenableFuture, so
 * callers can wait on it or add listeners without using coroutines. Parameters are null-checked
 * first, so a null argument fails on the calling thread before any coroutine starts.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures;
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class MeasurementFuturesImpl extends MeasurementManagerFutures {
    /**
     * The wrapped manager; the task objects built below are given this wrapper instance rather
     * than the manager itself.
     */
    public final MeasurementManager manager;

    public MeasurementFuturesImpl(MeasurementManager manager) {
        this.manager = manager;
    }

    @Override
    public ListenableFuture<Unit> deleteRegistrationsAsync(DeletionRequest deletionRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public ListenableFuture<Integer> getMeasurementApiStatusAsync() {
        // A fresh scope on Dispatchers.Default is made on every call and is bound to no lifecycle.
        // EmptyCoroutineContext adds nothing to that scope, and CoroutineStart.DEFAULT schedules
        // the task at once. The last argument is the tag the adapter gives the returned future.
        return androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt.asListenableFuture(kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MeasurementStatusTask(this, null)), "Deferred.asListenableFuture");
    }

    @Override
    public ListenableFuture<Unit> registerSourceAsync(Uri attributionSource, InputEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        // Only attributionSource is checked; event is not checked and goes to the task as given.
        return androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt.asListenableFuture(kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterSourceTask(this, attributionSource, event, null)), "Deferred.asListenableFuture");
    }

    @Override
    public ListenableFuture<Unit> registerTriggerAsync(Uri trigger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trigger, "trigger");
        return androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt.asListenableFuture(kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterTriggerTask(this, trigger, null)), "Deferred.asListenableFuture");
    }

    @Override
    public ListenableFuture<Unit> registerWebSourceAsync(WebSourceRegistrationRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    @Override
    public ListenableFuture<Unit> registerWebTriggerAsync(WebTriggerRegistrationRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }
}
