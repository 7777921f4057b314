/*
 * A Gson model of one stock video result. It is Serializable so it can travel in a Bundle through
 * putSerializable. Each field is bound to its JSON key by @SerializedName and marked with @Expose.
 * The numeric fields use boxed Integer, so a key missing from the JSON leaves its field null. The
 * getters and setters read and write the fields directly, with no checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a no-argument constructor, Gson allocates instances without running the constructor
 * below, so deserialized fields come only from the JSON.
 */
public class StockItem implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * One comma-separated string. The info dialog splits it into separate tags.
     */
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("pageURL")
    @Expose
    private String pageURL;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("videos")
    @Expose
    private VideoUrls videos;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("downloads")
    @Expose
    private Integer downloads;
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("comments")
    @Expose
    private Integer comments;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("picture_id")
    @Expose
    private String pictureId;
    @SerializedName("userImageURL")
    @Expose
    private String userImageURL;
    @SerializedName("favorites")
    @Expose
    private Integer favorites;

    /**
     * Sets only id. Every other field stays null until setters or Gson fill it.
     */
    public StockItem(int id) {
        super();
        this.id = id;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getFavorites() {
        return favorites;
    }

    public void setFavorites(Integer favorites) {
        this.favorites = favorites;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public String getPageURL() {
        return pageURL;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getTags() {
        // Returns the raw string. Callers that split it must handle null themselves.
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public void setUserImageURL(String userImageURL) {
        this.userImageURL = userImageURL;
    }


    public VideoUrls getVideos() {
        // May be null when the JSON has no videos object.
        return videos;
    }

    public void setVideos(VideoUrls videos) {
        this.videos = videos;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

}
