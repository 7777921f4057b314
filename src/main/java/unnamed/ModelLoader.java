package unnamed;

/** Turns an image model into the fetcher for its data. */
public interface ModelLoader {
}
