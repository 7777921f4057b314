/*
 * Gson model for a response whose "data" object holds a last sync time, a total record count and a
 * list of NamedItem categories. The outer class adds only that object to whatever DefaultResponse
 * carries. Both classes are Serializable, so a parsed result can be passed around whole.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryResponse2 extends DefaultResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {

        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;
        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;
        /**
         * The list stays null unless the JSON has a category_list entry.
         */
        @Expose
        @SerializedName("category_list")
        private ArrayList<NamedItem> categoryList = null;

        public ArrayList<NamedItem> getCategoryList() {
            return categoryList;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setCategoryList(ArrayList<NamedItem> categoryList) {
            this.categoryList = categoryList;
        }

        public void setLastSyncTime(String lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
