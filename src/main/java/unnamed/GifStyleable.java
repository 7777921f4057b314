package unnamed;

/**
 * Each GifTextureView_ and GifView_ int is an index into the array with the same prefix.
 */
public abstract class GifStyleable {
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifTextureView;
    public static final int GifView_freezesAnimation;
    public static final int GifView_loopCount;
    public static final int[] GifView;

    static {
        GifView_freezesAnimation = 0;
        GifView_loopCount = 1;
        GifTextureView = new int[]{2130969204, 2130969269};
        GifView = new int[]{2130969201, 2130969421};
    }
}
