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

/**
 * Turns each measurement call into a ListenableFuture by running a task on the dispatcher scope.
 */
public final class MeasurementFuturesImpl extends MeasurementManagerFutures {
    public final MeasurementManager manager;

    public MeasurementFuturesImpl(MeasurementManager manager) {
        this.manager = manager;
    }

    @Override
    public ListenableFuture<Unit> deleteRegistrationsAsync(DeletionRequest deletionRequest) {
        // Only the parameter check runs here; every call ends by throwing.
        AppUtils.checkParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public ListenableFuture<Integer> getMeasurementApiStatusAsync() {
        // Each call creates a new scope from the dispatcher, and the task gets a null second
        // argument.
        return AppUtils.asListenableFuture(Analytics.async(Logger3.createScope(Dispatchers.getDefault()), new MeasurementStatusTask(this, null)));
    }

    @Override
    public ListenableFuture<Unit> registerSourceAsync(Uri attributionSource, InputEvent event) {
        // The InputEvent is passed on unchecked and may be null; only the Uri is checked.
        AppUtils.checkParameter(attributionSource, "attributionSource");
        return AppUtils.asListenableFuture(Analytics.async(Logger3.createScope(Dispatchers.getDefault()), new RegisterSourceTask(this, attributionSource, event, null)));
    }

    @Override
    public ListenableFuture<Unit> registerTriggerAsync(Uri trigger) {
        AppUtils.checkParameter(trigger, "trigger");
        return AppUtils.asListenableFuture(Analytics.async(Logger3.createScope(Dispatchers.getDefault()), new RegisterTriggerTask(this, trigger, null)));
    }

    @Override
    public ListenableFuture<Unit> registerWebSourceAsync(WebSourceRegistrationRequest request) {
        AppUtils.checkParameter(request, "request");
        throw null;
    }

    @Override
    public ListenableFuture<Unit> registerWebTriggerAsync(WebTriggerRegistrationRequest request) {
        AppUtils.checkParameter(request, "request");
        throw null;
    }
}
