/*
 * Wraps one of five deferred operations as a Callable, chosen by kind: return the target
 * unchanged, read a ConfigStorageClient, call a FirebaseInstallations helper, get a
 * RemoteConfigComponent default, or call a UserMetadata helper.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
    public final int kind;
    public final Object target;

    public ConfigCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws FirebaseInstallationsException, IOException {
        // The target must match the type its kind expects or the cast throws; any kind above 3 or
        // below 0 takes the UserMetadata branch.
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                return ((ConfigStorageClient) this.target).read();
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 3:
                return ((RemoteConfigComponent) this.target).getDefault();
            default:
                return UserMetadata.b((UserMetadata) this.target);
        }
    }
}
