package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's Firebase Remote Config instance, whose fetched values are activated once a
 * fetch completes.
 */
public class RemoteConfigHelper {
    /**
     * Taken once, when the helper is created.
     */
    public FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
}
