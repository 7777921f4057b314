/*
 * getData() returns null when the reply has no "data" key, which StickerListCallback checks before
 * reading the image list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Reply of getImagesByCatalogId: {"code", "message", "cause", "data": {"image_list": [..]}}. */
public class StickerListResponse extends DefaultResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private BgImageList data;

    public BgImageList getData() {
        return data;
    }
}
