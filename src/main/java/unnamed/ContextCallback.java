/*
 * Single-method callback that hands a Context to its receiver.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
    void onContext(Context context);
}
