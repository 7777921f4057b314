/*
 * Carries a single string, which Gson reads and writes under the JSON key frame_image. It is
 * Serializable, so it can travel whole inside a Bundle or Intent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Gson model of a template's frame image (frame_json). */
public class FrameJson implements Serializable {

    @Expose
    @SerializedName("frame_image")
    private String frameImage;

    public FrameJson() {
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    @Override
    public String toString() {
        return "FrameJson{"
                + "frameImage=" + frameImage
                + "}";
    }
}
