package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A screen or handler that reloads its list when the user pulls to refresh (set on a
 * SwipeRefreshLayout).
 */
public interface ProgressDialogHost extends SwipeRefreshLayout.OnRefreshListener {
}
