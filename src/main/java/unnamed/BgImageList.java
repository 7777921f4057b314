/*
 * Gson-mapped wrapper around the BgImage list read from "image_list". The list is null until it is
 * set or deserialized, and the getter returns the stored list itself.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BgImageList implements Serializable {
   @Expose
   @SerializedName("image_list")
   private ArrayList<BgImage> ImageList = null;

   public ArrayList<BgImage> getImageList() {
      return this.ImageList;
   }

   public void setImageList(ArrayList<BgImage> list) {
      this.ImageList = list;
   }
}
