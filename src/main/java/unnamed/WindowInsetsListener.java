/*
 * Single-method callback that takes a view and its insets and returns insets.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public interface WindowInsetsListener {

    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
