package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The asset custom_ratio.json: {"custom_ratio": [CustomRatio, ...]}, 23 sizes in the order of the ratio buttons. */
public class CustomRatioResponse {
    @Expose
    @SerializedName("custom_ratio")
    private ArrayList<CustomRatio> customRatio;

    /**
     * Null when the key is absent from the JSON. The index matches the ratio button's position.
     */
    public ArrayList<CustomRatio> getCustomRatio() {
        return customRatio;
    }
}
