package unnamed;

/**
 * An image loader as held by the list adapters (the Glide loader ImageLoader2 and its variants);
 * they cast it to the loader they were given.
 */
public interface ImageLoader {
}
