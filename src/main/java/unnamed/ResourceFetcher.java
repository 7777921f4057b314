/*
 * Glide-style fetcher that reads a transformed resource from the disk cache. startNext walks pairs
 * of source key and resource class, builds a cache key for each and looks it up on disk. At the
 * first hit it tries that file's model loaders in order and starts the first one whose data class
 * has a load path. The indices persist across calls, so a later startNext resumes where the last
 * one stopped. Results reach the LoadCallback tagged as resource disk cache data.
 */
package unnamed;

import java.io.File;
import java.util.List;
import com.bumptech.glide.load.DataSource;

public final class ResourceFetcher implements DataFetcher, DataCallback {
    public final LoadRequest request;
    public int loaderIndex;
    public int sourceIndex;
    /**
     * Starts at -1 so the first increment selects resource class 0.
     */
    public int pathIndex = -1;
    public ImageOp sourceKey;
    /**
     * Loaders for the current cacheFile; loaderIndex is the next one to try.
     */
    public List loaders;
    public volatile LoadData loadData;
    public File cacheFile;
    public CacheKey cacheKey;
    public final LoadCallback callback;

    public ResourceFetcher(LoadRequest request, LoadCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        List sourceIds = this.request.getCacheKeys();
        // With no source keys there is nothing cached to read.
        if (sourceIds.isEmpty()){
            return false;
        } else {
            List resourceClasses = this.request.getResourceClasses();
            if (resourceClasses.isEmpty()) {
                // An empty resource class list is accepted only when the request wants a File;
                // otherwise no decode path exists and the call throws.
                if (File.class.equals(this.request.transcodeClass)) {
                    return false;
                } else {
                    throw new IllegalStateException("Failed to find any load path from " + this.request.model.getClass() + " to " + this.request.transcodeClass);
                }
            } else {
                // Walk every source key and resource class until a cached file with a usable loader is found
                while(true) {
                    if (this.loaders != null && this.loaderIndex < this.loaders.size()) {
                        this.loadData = null;
                        boolean started = false;

                        // For example, with three loaders where only the second builds usable
                        // data, the first is skipped, the second starts, and loaderIndex ends at
                        // 2.
                        while(!started && this.loaderIndex < this.loaders.size()) {
                            ModelLoader loader = (ModelLoader) this.loaders.get(this.loaderIndex++);
                            this.loadData = loader.buildLoadData(this.cacheFile, this.request.width, this.request.height, this.request.options);
                            if (this.loadData != null && this.request.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                                started = true;
                                this.loadData.fetcher.loadData(this.request.priority, this);
                            }
                        }

                        // Returns false once the current file's loaders run out, even if other
                        // keys remain; the next call moves on to the next pair.
                        return started;
                    }

                    // All resource classes are tried for one source key before the next key. For
                    // example, 2 keys and 3 classes give (0,0), (0,1), (0,2), (1,0), (1,1), (1,2),
                    // and then the call returns false.
                    ++this.pathIndex;
                    if (this.pathIndex >= resourceClasses.size()) {
                        ++this.sourceIndex;
                        if (this.sourceIndex >= sourceIds.size()) {
                            return false;
                        }

                        this.pathIndex = 0;
                    }

                    ImageOp sourceId = (ImageOp) sourceIds.get(this.sourceIndex);
                    Class resourceClass = (Class) resourceClasses.get(this.pathIndex);
                    BitmapTransform transformation = this.request.getTransformation(resourceClass);
                    this.cacheKey = new CacheKey(this.request.context.arrayPool, sourceId, this.request.signature, this.request.width, this.request.height, transformation, resourceClass, this.request.options);
                    this.cacheFile = this.request.diskCacheProvider.getDiskCache().get(this.cacheKey);
                    // On a miss the loop goes on to the next pair. On a hit loaderIndex is reset
                    // so the loop above tries this file's loaders.
                    if (this.cacheFile != null) {
                        this.sourceKey = sourceId;
                        this.loaders = this.request.context.getRegistry().getModelLoaders(this.cacheFile);
                        this.loaderIndex = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // loadData is volatile, so it is read once into a local and checked and used from there.
        LoadData localLoadData = this.loadData;
        if (localLoadData != null) {
            localLoadData.fetcher.cancel();
        }

    }

    @Override
    public final void onDataReady(Object data) {
        // sourceKey is the key whose cache file produced the data.
        this.callback.onFetchReady(this.sourceKey, data, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, this.cacheKey);
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        this.callback.onFetchFailed(this.cacheKey, exception, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
