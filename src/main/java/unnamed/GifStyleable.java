/*
 * Exposes the GIF library's styleable arrays and attribute indices for GifTextureView and GifView,
 * so views can read their XML attributes.
 */
package unnamed;

import pl.droidsonroids.gif.R;

public abstract class GifStyleable {
    /**
     * Each index constant is an offset into the array of the same view name.
     */
    public static final int GifTextureView_gifSource = R.styleable.GifTextureView_gifSource;
    public static final int GifTextureView_isOpaque = R.styleable.GifTextureView_isOpaque;
    public static final int[] GifTextureView = R.styleable.GifTextureView;
    public static final int GifView_freezesAnimation = R.styleable.GifView_freezesAnimation;
    public static final int GifView_loopCount = R.styleable.GifView_loopCount;
    public static final int[] GifView = R.styleable.GifView;
}
