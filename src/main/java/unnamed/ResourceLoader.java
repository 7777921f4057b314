package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A loader of the image-loader registry (ImageLoader2 kind 1): kind 0 turns a resource id into
 * its android.resource Uri for the Uri loader it wraps; kind 2 joins the loaders registered for
 * one model and data class (the key of the last that gives load data, the fetchers of all).
 */
public final class ResourceLoader implements DataLoader {
    public final int kind;
    public final Resources resources;
    public final ModelLoader uriLoader;
    public final List loaders;
    /** Kind 2: the pool of exception lists the joined fetchers share. */
    public final AnimationContext pool;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.kind = 0;
        this.resources = resources;
        this.uriLoader = uriLoader;
        this.loaders = null;
        this.pool = null;
    }

    public ResourceLoader(int kind, List loaders, AnimationContext pool) {
        this.kind = kind;
        this.resources = null;
        this.uriLoader = null;
        this.loaders = loaders;
        this.pool = pool;
    }

    @Override
    public boolean handles(Object model) {
        if (kind != 2) {
            // Kinds other than 2 accept only Integer resource ids.
            return model instanceof Integer;
        }
        // Kind 2 handles a model if any joined loader does.
        for (Object loader : loaders) {
            if (((DataLoader) loader).handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        if (kind != 2) {
            Uri uri = resourceUri((Integer) model);
            // An unknown id yields no load data.
            return uri == null ? null : ((DataLoader) uriLoader).buildLoadData(uri, width, height, options);
        }
        ImageOp sourceKey = null;
        List fetchers = new ArrayList();
        for (Object item : loaders) {
            DataLoader loader = (DataLoader) item;
            if (loader.handles(model)) {
                LoadData data = loader.buildLoadData(model, width, height, options);
                if (data != null) {
                    // Each loader that gives load data overwrites the key, so the last one wins.
                    // Fetchers are kept from all of them, in loader order.
                    sourceKey = data.sourceKey;
                    fetchers.add(data.fetcher);
                }
            }
        }
        // null when no loader gave load data. The joined result has no alternate keys.
        return fetchers.isEmpty() || sourceKey == null ? null
                : new LoadData(sourceKey, Collections.emptyList(), new JoinedFetcher(fetchers, pool));
    }

    /** android.resource://package/type/name of the id, or null when no such resource exists. */
    private Uri resourceUri(Integer id) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id)
                    + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            // An id with no resource behind it is logged and yields null.
            Logger3.warn("ResourceLoader", "Received invalid resource id: " + id);
            return null;
        }
    }

    /** The fetchers of kind 2, tried in their order, with the pool their failures are kept in. */
    public static final class JoinedFetcher implements DataFetcher {
        public final List fetchers;
        public final AnimationContext pool;

        public JoinedFetcher(List fetchers, AnimationContext pool) {
            this.fetchers = fetchers;
            this.pool = pool;
        }
    }
}
