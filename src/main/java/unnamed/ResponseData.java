package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the shape-crop image list (DataResponse "data"): the images and whether a next page
 * exists.
 */
public class ResponseData implements Serializable {

    /**
     * Null when the JSON has no "result" field.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<BgImage> result;

    /**
     * Defaults to false, so a page without the field reads as the last one; an explicit JSON null
     * still sets null.
     */
    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage = Boolean.FALSE;

    public ArrayList<BgImage> getResult() {
        return result;
    }

    public Boolean getIsNextPage() {
        return isNextPage;
    }
}
