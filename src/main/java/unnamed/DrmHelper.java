/*
 * Holds one static DRM preparation hook, which reads none of its arguments, so null arguments are
 * accepted.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

public abstract class DrmHelper {

  // Intentionally does nothing.
  public static void prepareDrm(
      ExoMediaDrm exoMediaDrm, byte[] initData, PlayerId playerId) {
  }
}
