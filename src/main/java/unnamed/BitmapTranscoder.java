package unnamed;

/** Turns a loaded bitmap resource into another resource (e.g. its encoded bytes). */
public interface BitmapTranscoder {
    /**
     * Takes the loaded bitmap resource and the load options, and returns the new resource.
     */
    ImageBuffer transform(ImageBuffer bitmap, Options options);
}
