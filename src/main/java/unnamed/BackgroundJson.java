/*
 * Gson-mapped background settings with a color string, an image string and an integer status, each
 * read from its snake_case JSON key. Only fields marked @Expose take part when the Gson instance
 * is built to require that annotation. The class can be serialized and cloned, and setAllValues
 * copies another instance's visual fields into this one.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BackgroundJson implements Serializable, Cloneable {
   @Expose
   @SerializedName("background_color")
   private String backgroundColor;
   @Expose
   @SerializedName("background_image")
   private String backgroundImage;
   @Expose
   @SerializedName("status")
   private Integer status;

   public String getBackgroundColor() {
      return this.backgroundColor;
   }

   public String getBackgroundImage() {
      return this.backgroundImage;
   }

   public Integer getStatus() {
      return this.status;
   }

   /**
    * Copies only the image and the color. The status keeps its current value. A null argument
    * throws NullPointerException before either field changes.
    */
   public void setAllValues(BackgroundJson background) {
      this.setBackgroundImage(background.getBackgroundImage());
      this.setBackgroundColor(background.getBackgroundColor());
   }

   public void setBackgroundColor(String backgroundColor) {
      this.backgroundColor = backgroundColor;
   }

   public void setBackgroundImage(String backgroundImage) {
      this.backgroundImage = backgroundImage;
   }

   public void setStatus(Integer status) {
      this.status = status;
   }

   @Override
   public String toString() {
      return "BackgroundJson{backgroundImage='" + this.backgroundImage + '\'' + ", backgroundColor='" + this.backgroundColor + '\'' + ", status=" + this.status + '}';
   }

   @Override
   public BackgroundJson clone() throws CloneNotSupportedException {
      // Object.clone already gives a shallow copy of all three fields. The assignments that follow
      // set the same references again. Strings and Integers are immutable, so the copy shares no
      // mutable state. CloneNotSupportedException cannot occur, because the class implements
      // Cloneable.
      BackgroundJson copy = (BackgroundJson)super.clone();
      copy.backgroundImage = this.backgroundImage;
      copy.backgroundColor = this.backgroundColor;
      copy.status = this.status;
      return copy;
   }
}
