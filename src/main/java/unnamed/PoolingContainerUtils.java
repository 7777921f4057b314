package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Helpers for the pooling-container view tags.
 */
public abstract class PoolingContainerUtils {
    public static final int poolingContainerListenerTag;
    public static final int isPoolingContainerTag;

    static {
        poolingContainerListenerTag = TagIds.pooling_container_listener_holder_tag;
        isPoolingContainerTag = TagIds.is_pooling_container_tag;
    }

    /**
     * Visits the view and all its descendants, adding an empty listener holder to any view that
     * has none. A view whose holder already has a listener ends in throw null, a
     * NullPointerException.
     */
    public static final void disposePoolingContainers(View view) {
        // Lazily walks the view and all of its descendants
        DescendantsSequenceBlock block = new DescendantsSequenceBlock(view, null);
        BuilderIterator it = new BuilderIterator();
        it.nextStep = CoroutineHelpers.createUnintercepted(block, it, it);
        while (it.hasNext()) {
            View view2 = (View) it.next();
            int i = poolingContainerListenerTag;
            PoolingListenerHolder holder = (PoolingListenerHolder) view2.getTag(i);
            if (holder == null) {
                holder = new PoolingListenerHolder();
                view2.setTag(i, holder);
            }
            ArrayList arrayList = holder.listeners;
            int lastIndex = CollectionUtils.lastIndex(arrayList);
            if (-1 < lastIndex) {
                ListenerCasts.castListener(arrayList.get(lastIndex));
                throw null;
            }
        }
    }
}
