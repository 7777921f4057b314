/*
 * Swaps DRM session references: the new session is acquired before the old one is released, and
 * nothing happens when both are the same object. isPlaceholderSession always returns false.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

public abstract class DrmSessionUtil {
    public static boolean isPlaceholderSession(DrmSession drmSession) {
        return false;
    }

    public static void replaceSession(DrmSession drmSession, DrmSession drmSession2) {
        if (drmSession == drmSession2) {
            return;
        }
        if (drmSession2 != null) {
            drmSession2.acquire(null);
        }
        if (drmSession != null) {
            drmSession.release(null);
        }
    }
}
