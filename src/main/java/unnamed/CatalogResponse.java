/*
 * Gson maps the reply into this object and its nested Data; code, message and cause come from
 * DefaultResponse.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getCatalogBySubCategoryId: {"code", "message", "cause", "data": {"category_list"}}.
 */
public class CatalogResponse extends DefaultResponse implements Serializable {
    /**
     * Stays null when the reply has no data object, so callers check it before reading the list.
     */
    @Expose
    @SerializedName("data")
    private Data response;

    public Data getResponse() {
        return this.response;
    }

    /** The "data" object of the reply. */
    public static class Data implements Serializable {
        /**
         * The catalogs are read from the key category_list.
         */
        @Expose
        @SerializedName("category_list")
        private ArrayList<CatalogItem> catalogList;

        public ArrayList<CatalogItem> getCatalogList() {
            return this.catalogList;
        }
    }
}
