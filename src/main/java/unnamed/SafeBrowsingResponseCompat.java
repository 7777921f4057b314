/*
 * Holds a safe-browsing response through two public mutable fields: a boundary-interface object
 * and the platform SafeBrowsingResponse.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseCompat extends CompatBase {
    public SafeBrowsingResponseBoundaryInterface boundaryResponse;
    public SafeBrowsingResponse platformResponse;
}
