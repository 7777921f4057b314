package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FontResponse extends ApiError2 implements Serializable {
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
