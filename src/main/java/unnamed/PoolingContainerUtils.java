package unnamed;

import android.view.View;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.R;

/**
 * Helpers for the pooling-container view tags.
 */
public abstract class PoolingContainerUtils {
    public static final int poolingContainerListenerTag;
    public static final int isPoolingContainerTag;

    static {
        poolingContainerListenerTag = R.id.pooling_container_listener_holder_tag;
        isPoolingContainerTag = R.id.is_pooling_container_tag;
    }

    /**
     * Calls onRelease on the pooling-container listeners of the view and all its descendants.
     */
    public static final void disposePoolingContainers(View view) {
        PoolingContainer.callPoolingContainerOnRelease(view);
    }
}
