package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Image loading listener class
 */
public final class ImageLoadListener implements ResultCallback {
    /**
     * Set by which constructor ran: 0 when the progress bar comes first, 1 when the image view
     * does. The variants differ only in the order of visibility changes.
     */
    public final int variant;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public ImageLoadListener(ProgressBar progressBar,
                             ImageView imageView) {
        this.variant = 0;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    public ImageLoadListener(ImageView imageView,
                             ProgressBar progressBar) {
        this.variant = 1;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onFinished() {
        // Either variant ends with both views gone.
        if (this.variant != 0) {
            // Hide both the image and the progress bar
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            // Hide both the progress bar and the image
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Drawable; any other type throws ClassCastException before either
        // view changes.
        if (this.variant != 0) {
            // Image loaded successfully so hide progress bar and show image
            Drawable bitmap = (Drawable) result;
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // Image loaded successfully so hide progress bar and show image
            Drawable drawable = (Drawable) result;
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
