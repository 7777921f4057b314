/*
 * Plain mutable holder that groups a DRM scheme's init data, its set of session ids and the
 * scheme's UUID.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Set;
import java.util.UUID;

public final class DrmSessionInfo {
    public DrmInitData.SchemeData schemeData;
    public Set sessionIds;
    public UUID uuid;
}
