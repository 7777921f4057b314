package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One canvas size of the asset custom_ratio.json: {"width": 1080, "height": 1920}. */
public class CustomRatio {
    /**
     * Sizes are floats, so decimal values parse too. A missing key leaves the size at 0.
     */
    @Expose
    @SerializedName("width")
    private float width;
    @Expose
    @SerializedName("height")
    private float height;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
