/*
 * Gson model for a response whose "data" object carries a thumbnail size and URL, a next-page
 * flag, a result payload, a cache flag and a user profile URL. Each field maps from the snake_case
 * JSON name in its SerializedName annotation, and every field carries Expose, so it still maps
 * when Gson excludes fields without that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThumbnailResponse extends DefaultResponse {

    /**
     * Null when the JSON has no "data" field.
     */
    @SerializedName("data")
    @Expose
    private ThumbnailData data;

    public ThumbnailData getData() {
        return data;
    }

    public void setData(ThumbnailData data) {
        this.data = data;
    }

    /**
     * Inner rather than static, so each instance belongs to an enclosing ThumbnailResponse.
     */
    public class ThumbnailData implements Serializable {

        @SerializedName("thumbnail_size")
        @Expose
        private String thumbnailSize;
        @SerializedName("thumbnail_url")
        @Expose
        private String thumbnailUrl;
        /**
         * Boxed, so it is null when the key is absent and unboxing it then throws
         * NullPointerException; the same holds for isCache.
         */
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("result")
        @Expose
        private ThumbnailResult result;
        @SerializedName("is_cache")
        @Expose
        private Integer isCache;
        @SerializedName("user_profile_url")
        @Expose
        private String userProfileUrl;

        public Integer getIsCache() {
            return isCache;
        }

        public void setIsCache(Integer isCache) {
            this.isCache = isCache;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public String getThumbnailSize() {
            return thumbnailSize;
        }

        public void setThumbnailSize(String thumbnailSize) {
            this.thumbnailSize = thumbnailSize;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public ThumbnailResult getResult() {
            return result;
        }

        public void setResult(ThumbnailResult result) {
            this.result = result;
        }

        public String getUserProfileUrl() {
            return userProfileUrl;
        }

        public void setUserProfileUrl(String userProfileUrl) {
            this.userProfileUrl = userProfileUrl;
        }
    }
}
