/*
 * Loads an animated GIF from an app resource into an ImageView, either as its image or as its
 * background, and reports whether it did.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public abstract class GifResourceUtils {

    /**
     * Only resources whose type name is one of these three are tried; any other type, such as a
     * layout, makes loadGifResource return false without decoding.
     */
    public static final List resourceTypes = Arrays.asList("raw", "drawable", "mipmap");

    public static boolean loadGifResource(ImageView imageView, boolean isImageSource, int itemResourceId) {

        Resources itemResources = imageView.getResources();

        if (itemResources == null) return false;

        try {
            // An id the resources do not know throws Resources.NotFoundException, which the catch
            // turns into false.
            String resourceTypeName = itemResources.getResourceTypeName(itemResourceId);

            if (!resourceTypes.contains(resourceTypeName)) return false;

            // A decoding failure surfaces as IOException and also yields false, leaving the view
            // untouched.
            GifDrawable gifDrawable = new GifDrawable(itemResources, itemResourceId);

            if (isImageSource) {
                imageView.setImageDrawable(gifDrawable);

            } else {
                imageView.setBackground(gifDrawable);
            }


        } catch (IOException | Resources.NotFoundException eIOException) {
            return false;
        }


        return true;
    }

}
