package unnamed;

/** Builds a data loader from the loader registry. */
public interface LoaderFactory {
    /**
     * Gets Glide's registry so the new loader can reach other model loaders.
     */
    DataLoader createFor(com.bumptech.glide.load.model.MultiModelLoaderFactory registry);
}
