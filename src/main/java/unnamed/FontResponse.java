package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply with a page of font catalogs ("data"), also the form in which the picker saves its font
 * list.
 */
public class FontResponse extends DefaultResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private FontDataResponse data;

    public FontDataResponse getData() {
        return this.data;
    }

    public void setData(FontDataResponse fontDataResponse) {
        this.data = fontDataResponse;
    }
}
