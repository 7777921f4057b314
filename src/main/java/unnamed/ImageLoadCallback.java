package unnamed;

import android.view.View;

/**
 * Told when a list image has loaded or failed; kind picks the target: 11 a font catalog card
 * (FontCategoryViewHolder), whose spinner or placeholder is hidden either way; 2 a progress bar.
 */
public final class ImageLoadCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public ImageLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object obj) {
        // Success and failure are handled alike, so the indicator is hidden either way.
        onFinished();
    }

    @Override
    public void onFinished() {
        if (kind == 11) {
            FontCategoryViewHolder holder = (FontCategoryViewHolder) target;
            // Only the view chosen by showPlaceholder is hidden, the one that was shown for this
            // card.
            View view = FontManager.getInstance().showPlaceholder ? holder.placeholderView : holder.progressView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else if (kind == 2) {
            // The icon of a house ad in a small native slot (NativeAdManager): its spinner goes.
            ((View) target).setVisibility(View.GONE);
        }
    }
}
