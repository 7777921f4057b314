/*
 * Handles image-load outcomes for three callers, chosen by kind. Kind 0 serves an EditorFragment,
 * kind 1 a CategoryHolder row, and any other kind a TrackHolder row. In onResult, kind 0 sets the
 * payload path as the background image, clears the color and calls showStickerMenu(12, null); the
 * row kinds hide the progress bar and show the overlay over a transparent background. In
 * onFinished, the row kinds hide the progress bar, restore the category background color and hide
 * the overlay, while kind 0 does nothing.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.invitationcardmaker.videomaker.R;

public final class SwitchCallback implements ResultCallback {
    public final int kind
            ;
    /**
     * The target and payload types must match kind, otherwise the casts below throw
     * ClassCastException.
     */
    public final Object target;
    public final Object payload;

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) result;
                EditorFragment _this = (EditorFragment) target;
                // The background is applied only when the fragment is edited, has a
                // backgroundConfig and the payload path is present.
                if (_this.edited && _this.backgroundConfig != null && this.payload != null) {
                    String imgPath = (String) this.payload;
                    _this.backgroundConfig.setBackgroundImage(imgPath);
                    _this.backgroundConfig.setBackgroundColor("");
                    _this.showStickerMenu(12, null);
                    imgPath.contains("U_Crop_Image_");
                }
                break;
            }
            case 1: {
                Drawable drawable = (Drawable) result;
                DebugLog.log();
                CategoryHolder holder = (CategoryHolder) payload;
                // The progress bar is hidden before the context check, so it disappears even when
                // colors cannot be resolved.
                holder.progressBar.setVisibility(View.GONE);
                AudioListAdapter _this = (AudioListAdapter) target;
                // ContextCompat.getColor needs a usable context, so the color and overlay change
                // only when it is valid.
                if (AppUtils.isValidContext(_this.context)) {
                    holder.backgroundView.setBackgroundColor(ContextCompat.getColor(_this.context, R.color.obaudiopicker_color_trans));
                    holder.overlayView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                Drawable drawable = (Drawable) result;
                DebugLog.log();
                TrackHolder holder = (TrackHolder) payload;
                holder.progressBar.setVisibility(View.GONE);
                AudioListAdapter _this = (AudioListAdapter) target;
                if (AppUtils.isValidContext(_this.context)) {
                    holder.backgroundView.setBackgroundColor(ContextCompat.getColor(_this.context, R.color.obaudiopicker_color_trans));
                    holder.overlayView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public SwitchCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 0:
                break;
            case 1: {
                DebugLog.log();
                CategoryHolder holder = (CategoryHolder) payload;
                holder.progressBar.setVisibility(View.GONE);
                AudioListAdapter _this = (AudioListAdapter) target;
                if (AppUtils.isValidContext(_this.context)) {
                    holder.backgroundView.setBackgroundColor(ContextCompat.getColor(_this.context, R.color.obaudiopicker_category_bg_color));
                    holder.overlayView.setVisibility(View.GONE);
                    // Both branches break, so case 1 never falls into default. Falling through
                    // would cast a CategoryHolder to TrackHolder and throw.
                    break;
                } else {
                    break;
                }
            }
            default: {
                DebugLog.log();
                TrackHolder holder = (TrackHolder) payload;
                holder.progressBar.setVisibility(View.GONE);
                AudioListAdapter _this = (AudioListAdapter) target;
                if (AppUtils.isValidContext(_this.context)) {
                    holder.backgroundView.setBackgroundColor(ContextCompat.getColor(_this.context, R.color.obaudiopicker_category_bg_color));
                    holder.overlayView.setVisibility(View.GONE);
                    break;
                } else {
                    break;
                }
            }
        }
    }

    private void reset() {

    }
}
