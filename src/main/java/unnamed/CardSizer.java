package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.hapticfeedback.HapticCardView;

/** Sizes a list cell of CardAdapter: a fixed share of the screen width, and the card's aspect ratio. */
public final class CardSizer {
    public final View cell;
    public final HapticCardView card;

    public CardSizer(View cell, HapticCardView card) {
        this.cell = cell;
        this.card = card;
    }

    /** The cell takes 1/spanCount of the screen width. */
    public void apply(Activity activity, int spanCount) {
        ViewGroup.LayoutParams params = cell.getLayoutParams();
        // A cell with no layout params yet gets new ones. Their MATCH_PARENT width is replaced on
        // the next line.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A spanCount below 1 counts as 1. For example, a 1080 px screen with 3 columns gives 360
        // px cells.
        params.width = DebugLog.getScreenWidth(activity) / Math.max(1, spanCount);
        cell.setLayoutParams(params);
    }

    /** The card keeps width / height; a ratio that is not positive (or not a number) is left out. */
    public void apply(float aspect, float width, float height) {
        // !(aspect > 0f) also catches NaN, which fails every comparison.
        if (!(aspect > 0f) || Float.isInfinite(aspect)) {
            return;
        }
        card.ratioWidth = width;
        card.ratioHeight = height;
        // A layout is requested only when the ratio actually changes.
        if (card.aspectRatio != aspect) {
            card.aspectRatio = aspect;
            card.requestLayout();
        }
    }
}
