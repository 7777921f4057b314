package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a font download request: "data" is the catalog with its "font_list" to download.
 */
public class FontDownloadResponse extends DefaultResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private FontCatalog data;

    /**
     * Null when the reply has no "data".
     */
    public FontCatalog getData() {
        return data;
    }
}
