package unnamed;

import android.view.View;

/**
 * Single-method callback for a click on a given view; any View.OnClickListener can take its place
 * (e.g. in setOnHapticClickListener).
 */
public interface ViewClickCallback extends View.OnClickListener {
   void onClick(View view);
}
