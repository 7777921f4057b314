package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * Each instance stands for one registrar factory, selected by kind; the argument is cast to
 * whatever type that kind expects.
 */
public final class RegistrarComponentFactory implements ComponentFactory {
    public final int kind;
    public final Object argument;

    public RegistrarComponentFactory(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 0 to 2 require a Qualified argument. Every other value goes to the Crashlytics
        // branch, which expects the registrar itself, so a mismatched pairing fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.c((Qualified) this.argument, componentContainer);
            case 1:
                return FirebaseMessagingRegistrar.a((Qualified) this.argument, componentContainer);
            case 2:
                return RemoteConfigRegistrar.a((Qualified) this.argument, componentContainer);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.argument, componentContainer);
        }
    }
}
