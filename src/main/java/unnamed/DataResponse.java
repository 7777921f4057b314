/*
 * Gson-mapped response adding a ResponseData field under the JSON key data to DefaultResponse;
 * @Expose keeps it when Gson handles only annotated fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResponse extends DefaultResponse implements Serializable {

    @Expose
    @SerializedName("data")
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

}
