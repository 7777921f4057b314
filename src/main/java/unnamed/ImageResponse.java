/*
 * Serializable Gson model whose list is filled from the "json_list" array; getImageList returns
 * null when that key was absent from the JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model holding the {@link TemplateJson} list read from "json_list".
 */

public class ImageResponse implements Serializable {

    @SerializedName("json_list")
    @Expose
    private ArrayList<TemplateJson> ImageList = null;

    public ArrayList<TemplateJson> getImageList() {
        return ImageList;
    }

    public void setImageList(ArrayList<TemplateJson> imageList) {
        this.ImageList = imageList;
    }

}
