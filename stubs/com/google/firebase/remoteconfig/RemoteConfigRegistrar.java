// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.RemoteConfigRegistrar
// (firebase-config is not served here).
package com.google.firebase.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/** Registers the remote config component with Firebase. */
public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(RemoteConfigComponent.class).factory(container -> new RemoteConfigComponent()).build());
    }
}
