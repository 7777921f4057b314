package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Turns each measurement call into a ListenableFuture by running a task on the dispatcher scope.
 */
public final class MeasurementFuturesImpl extends MeasurementFutures {
    public final MeasurementManagerApi manager;

    public MeasurementFuturesImpl(MeasurementManagerImpl manager) {
        this.manager = manager;
    }

    public ListenableFuture<UnitValue> deleteRegistrations(DeletionRequest deletionRequest) {
        // Only the parameter check runs here; every call ends by throwing.
        AppUtils.checkParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public ListenableFuture<Integer> getMeasurementApiStatus() {
        // Each call creates a new scope from the dispatcher, and the task gets a null second
        // argument.
        return AppUtils.asListenableFuture(Analytics.async(Logger3.createScope(DispatcherProvider.dispatcher), new MeasurementStatusTask(this, null)));
    }

    @Override
    public ListenableFuture<UnitValue> registerAttributionSource(Uri attributionSource, InputEvent event) {
        // The InputEvent is passed on unchecked and may be null; only the Uri is checked.
        AppUtils.checkParameter(attributionSource, "attributionSource");
        return AppUtils.asListenableFuture(Analytics.async(Logger3.createScope(DispatcherProvider.dispatcher), new RegisterSourceTask(this, attributionSource, event, null)));
    }

    @Override
    public ListenableFuture<UnitValue> registerTrigger(Uri trigger) {
        AppUtils.checkParameter(trigger, "trigger");
        return AppUtils.asListenableFuture(Analytics.async(Logger3.createScope(DispatcherProvider.dispatcher), new RegisterTriggerTask(this, trigger, null)));
    }

    public ListenableFuture<UnitValue> registerWebSource(WebSourceRequest request) {
        AppUtils.checkParameter(request, "request");
        throw null;
    }

    public ListenableFuture<UnitValue> registerWebTrigger(WebTriggerRequest request) {
        AppUtils.checkParameter(request, "request");
        throw null;
    }
}
