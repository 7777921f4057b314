/*
 * Gson data holder for a sub-category id and two lists of integer ids, with plain getters and
 * setters. @Expose marks each field for Gson when unexposed fields are excluded, and
 * @SerializedName maps each field to a snake_case JSON key. The class is also Serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCategoryIds implements Serializable {
   /**
    * Both lists start as null, so JSON without the key leaves them null rather than empty, and
    * readers must check for that.
    */
   @Expose
   @SerializedName("catalog_id_list")
   private ArrayList<Integer> catalogIdList = null;
   @Expose
   @SerializedName("json_id_list")
   private ArrayList<Integer> jsonIdList = null;
   /**
    * A boxed Integer, so a missing sub_category_id stays null instead of becoming 0.
    */
   @Expose
   @SerializedName("sub_category_id")
   private Integer subCategoryId;

   public ArrayList<Integer> getCatalogIdList() {
      return this.catalogIdList;
   }

   public ArrayList<Integer> getJsonIdList() {
      return this.jsonIdList;
   }

   public Integer getSubCategoryId() {
      return this.subCategoryId;
   }

   public void setCatalogIdList(ArrayList<Integer> catalogIdList) {
      this.catalogIdList = catalogIdList;
   }

   public void setJsonIdList(ArrayList<Integer> jsonIdList) {
      this.jsonIdList = jsonIdList;
   }

   public void setSubCategoryId(Integer subCategoryId) {
      this.subCategoryId = subCategoryId;
   }
}
