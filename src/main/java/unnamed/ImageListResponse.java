/*
 * Gson model for a JSON response whose "image_list" array maps to ImageItem entries. Each entry
 * has an integer id and compressed, original and thumbnail image strings. imageList stays null
 * when the key is absent from the JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageListResponse implements Serializable{

	@SerializedName("image_list")
	@Expose
	private ArrayList<ImageItem> imageList = null;

	public ArrayList<ImageItem> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<ImageItem> imageList) {
		this.imageList = imageList;
	}


	/**
	 * This is a non-static inner class, so each item is tied to an enclosing ImageListResponse.
	 * thumbnailImg is mapped but has no getter here.
	 */
	public class ImageItem{

		@SerializedName("img_id")
		@Expose
		private Integer imgId;

		@SerializedName("compressed_img")
		@Expose
		private String compressedImg;

		@SerializedName("original_img")
		@Expose
		private String originalImg;

		@SerializedName("thumbnail_img")
		@Expose
		private String thumbnailImg;

		public String getOriginalImg() {
			return originalImg;
		}

		public String getCompressedImg() {
			return compressedImg;
		}

		public Integer getImgId() {
			return imgId;
		}
	}
	
}
