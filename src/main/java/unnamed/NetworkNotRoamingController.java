/*
 * Constraint controller for work that needs a non-roaming network, applying only to specs whose
 * required network type is NOT_ROAMING. isSatisfiedBy returns true when the network blocks the
 * work: no connection, or from API 24 on, a roaming connection. Below API 24 only connectivity is
 * checked.
 */
package unnamed;

import android.os.Build;
import androidx.work.NetworkType;

public final class NetworkNotRoamingController extends ConstraintController {
  static {
    Logger2.createTag("NetworkNotRoamingCtrlr");
  }

  @Override
  public final boolean matchesConstraint(DrmSchemeData workSpec) {
    return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
  }

  @Override
  public final boolean isSatisfiedBy(Object value) {
    NetworkState network = (NetworkState) value;
    if (Build.VERSION.SDK_INT < 24) {
      Logger2.getInstance()
          .logDebug();
      return !network.isConnected;
    }
    return !network.isConnected || !network.isNotRoaming;
  }

  public NetworkNotRoamingController(TaskTracker tracker) {
    super(tracker);
  }
}
