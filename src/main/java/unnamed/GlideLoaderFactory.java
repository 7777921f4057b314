/*
 * Single-method factory that builds a Glide RequestManager from a Glide instance, a lifecycle, a
 * request-manager tree node and a context.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface GlideLoaderFactory {
    RequestManager createLoader(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
}
