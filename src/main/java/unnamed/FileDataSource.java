package unnamed;

/** A local media file (path or file:// URI) handed to ImageLoader2's track reader. */
public final class FileDataSource {
    public final String path;

    public FileDataSource(String path) {
        this.path = path;
    }
}
