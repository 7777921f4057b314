package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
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
        // Kinds 0 to 2 build the registrar's own main component (the Qualified executor argument is
        // the one that component names). Every other value goes to the Crashlytics branch, which
        // expects the registrar itself, so a mismatched pairing fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.component().getFactory().create(componentContainer);
            case 1:
                return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 2:
                return new RemoteConfigRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            default:
                return ((CrashlyticsRegistrar) this.argument).getComponents().get(0).getFactory().create(componentContainer);
        }
    }
}
