package unnamed;

import android.view.View;

/**
 * Image-load listener of list cells and the video tools preview: when the load ends it takes the
 * cell's progress views down and shows the loaded view; kind selects the cell type.
 */
public final class GifLoadCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public GifLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A missing view is skipped.
     */
    static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Common end of a load; loaded tells success from failure. */
    void done(boolean loaded) {
        switch (this.kind) {
            case 1:
                // A thumbnail that fails to load leaves no empty layer over the card.
                if (!loaded) {
                    hide(((BackgroundViewHolder) this.target).thumbnailLayer);
                }
                return;
            case 6:
                // The progress view goes away on success and on failure alike.
                hide(((NewAppViewHolder) this.target).loadProgress);
                return;
            case 7:
                hide(((NewAppViewHolder2) this.target).imgLoadProgress);
                return;
            case 8:
                hide(((ItemViewHolder2) this.target).progressBar);
                return;
            case 10: {
                StickerViewHolder holder = (StickerViewHolder) this.target;
                hide(holder.progressBar);
                hide(holder.shimmerContainer);
                // The preview appears only after a successful load; on failure only the loading
                // views go.
                if (loaded && holder.stickerPreview != null) {
                    holder.stickerPreview.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 17: {
                VideoToolsFragment fragment = (VideoToolsFragment) this.target;
                hide(fragment.progressBar);
                if (loaded && fragment.imageViewTest != null) {
                    fragment.imageViewTest.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                // Ad and video cells (kinds 0, 5, 13) show their image as it arrives and keep no
                // progress view of their own.
                DebugLog.trace();
        }
    }

    @Override
    public void onResult(Object result) {
        // A delivered result counts as loaded.
        done(true);
    }

    @Override
    public void onFinished() {
        // Finishing without a result counts as a failure, so views shown only on success stay
        // hidden.
        done(false);
    }
}
