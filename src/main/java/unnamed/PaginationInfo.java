/*
 * Gson model for paging metadata that maps is_next_page and total_record. The boxed fields stay
 * null when the JSON omits them, so callers must check before unboxing.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaginationInfo implements Serializable {
    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage;
    @SerializedName("total_record")
    @Expose
    private Integer totalRecord;

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setIsNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }
}
