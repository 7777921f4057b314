/*
 * Mutable record of one gradient color choice: its id, its color values, and the ImageViews and
 * layout that show it, with a toString that lists them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class MultipleGradientColors {
    /**
     * Nothing here sets these fields; whoever builds the record fills them in.
     */
    public int blackAndWhitePosition;
    public int actualColor;
    public int color;
    public int colorId;
    public ImageView colorImageView;
    public RelativeLayout gradientColorLayout;
    public ImageView selectionImageView;

    @Override
    public final String toString() {
        // colorId is printed under the label id, and the views appear as whatever their own
        // toString returns.
        StringBuilder sb = new StringBuilder("MultipleGradientColors{id=");
        sb.append(this.colorId);
        sb.append(", gradientColorLayout=");
        sb.append(this.gradientColorLayout);
        sb.append(", colorImageView=");
        sb.append(this.colorImageView);
        sb.append(", selectionImageView=");
        sb.append(this.selectionImageView);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", actualColor=");
        sb.append(this.actualColor);
        sb.append(", blackAndWhitePosition=");
        sb.append(this.blackAndWhitePosition);
        sb.append('}');
        return sb.toString();
    }
}
