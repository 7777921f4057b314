package unnamed;

/** Told of the colour picked in a colour list (ColorAdapter). */
public interface ColorValueListener {
    /**
     * Called with the colour chosen in the list, as an int.
     */
    void setProgressValue(int value);
}
