package unnamed;

/**
 * A photo picked in the gallery and how many times it was picked.
 */
public final class SelectedPhoto {
    public final String path;
    /**
     * Starts at 1 because a photo is only created when it is first picked.
     */
    public int count = 1;

    public SelectedPhoto(String path) {
        this.path = path;
    }
}
