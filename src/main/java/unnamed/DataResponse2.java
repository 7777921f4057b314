/*
 * Gson response body that adds an image list, read from the JSON key "data", to the fields
 * inherited from DefaultResponse, and is Serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResponse2 extends DefaultResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private ImageListResponse data;

    public DataResponse2() {
    }

    public ImageListResponse getData() {
        return data;
    }

    public void setData(ImageListResponse data) {
        this.data = data;
    }
   
}
