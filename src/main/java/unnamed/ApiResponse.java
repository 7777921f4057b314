/*
 * Gson-mapped envelope of a server reply: a numeric code, a message and a cause, plus a data block
 * that carries one page of tags, the total record count and whether another page follows. Every
 * field is read and written through plain getters and setters, with no checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse implements Serializable {

    @SerializedName("cause")
    @Expose
    private String cause = null;

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("data")
    @Expose
    private ResponseData data = null;

    @SerializedName("message")
    @Expose
    private String message = null;

    /**
     * Inner rather than static, so each instance belongs to an enclosing ApiResponse; tagList
     * stays null when the reply has no tag_list key.
     */
    public class ResponseData implements Serializable{

        @SerializedName("tag_list")
        private ArrayList<TagItem> tagList;
        @SerializedName("total_record")
        private int totalRecord;
        @SerializedName("is_next_page")
        private boolean isNextPage;

        public ArrayList<TagItem> getTagList() {
            return tagList;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public boolean isIsNextPage() {
            return isNextPage;
        }
    }

    public String getCause() {
        return this.cause;
    }

    public Integer getCode() {
        return this.code;
    }

    public ResponseData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
