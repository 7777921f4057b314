/*
 * Gson model for one page of font catalog results. It carries the catalog list read from "result",
 * the "is_next_page" flag and the "total_record" count. Getters and setters only pass those three
 * fields through.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FontDataResponse implements Serializable {
    /**
     * Boxed, so it stays null when the JSON omits the key, while totalRecord falls back to 0.
     */
    @SerializedName("is_next_page")
    private Boolean isNextPage;

    @SerializedName("total_record")
    private int totalRecord;

    @Expose
    @SerializedName("result")
    private ArrayList<FontCatalog> result = null;

    public ArrayList<FontCatalog> getFontFamily() {
        return result;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public Boolean isNextPage() {
        return isNextPage;
    }

    public void setFontFamily(ArrayList<FontCatalog> fontFamily) {
        this.result = fontFamily;
    }

    public void setNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public String toString() {
        return "ObFontData{" + "isNextPage=" + isNextPage + ", totalRecord=" + totalRecord + ", result=" + result + '}';
    }
}
