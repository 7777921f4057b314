package unnamed;

import android.view.View;

/**
 * Single-method callback for a click on a given view.
 */
public interface ViewClickCallback {
   void onClick(View view);
}
