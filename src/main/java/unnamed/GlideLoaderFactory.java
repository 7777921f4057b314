package unnamed;

import android.content.Context;

/**
 * Builds the image request manager bound to a given lifecycle and request tree.
 */
public interface GlideLoaderFactory {
    ImageRequestManager createLoader(com.bumptech.glide.a glide, LifecycleSource lifecycle, RequestTreeNode treeNode, Context context);
}
