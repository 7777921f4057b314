// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.RemoteConfigComponent
// (firebase-config is not served here).
package com.google.firebase.remoteconfig;

/** Holds the remote config instances; only the default namespace exists here. */
public class RemoteConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
