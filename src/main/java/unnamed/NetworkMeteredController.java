/*
 * Work constraint controller for jobs that ask for a metered network. matchesConstraint selects
 * those jobs, and isValidForConstraint judges a ConstraintsState.
 */
package unnamed;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintChecker {
    static {
        Logger2.createTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(TaskTracker trackers) {
        super(trackers);
    }

    @Override
    public final boolean matchesConstraint(DrmSchemeData workSpec) {
        return workSpec.constraints.networkKind == NetworkKind.METERED;
    }

    @Override
    public final boolean isValidForConstraint(Object networkState) {
        ConstraintsState networkState2 = (ConstraintsState) networkState;
        // API 26 and up: true when disconnected or unmetered, false only when connected and
        // metered. Earlier levels check connection alone.
        if (Build.VERSION.SDK_INT >= 26) {
            return !networkState2.connected || !networkState2.metered;
        }
        Logger2.getInstance().logDebug();
        return !networkState2.connected;
    }
}
