/*
 * Gson data object whose annotated fields map to the server's JSON keys. gradient_id is transient,
 * so neither Gson nor Java serialization reads or writes it, and it is set only through the
 * constructor or its setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A template catalog (category) from the server's category list, also kept in the sync table:
 * id, name, featured/offline flags, offline JSON, update time and the card gradient.
 */
public class NamedItem implements Serializable {
    /**
     * Boxed Integer fields stay null when their key is absent from the JSON, unlike gradient_id,
     * which defaults to 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("catalog_id")
    private Integer catalogId;
    @SerializedName("name")
    private String name;
    @SerializedName("is_featured")
    private Integer isFeatured;
    @SerializedName("is_offline")
    private Integer is_offline;
    @SerializedName("offline_json")
    private String offline_json;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Callers must set it again after each deserialization, because it is lost in both Gson and
     * Java serialization.
     */
    private transient int gradient_id;

    public NamedItem() {
    }

    /**
     * Builds a local entry with no server id; id, the featured and offline flags, offline JSON and
     * update time stay null.
     */
    public NamedItem(int catalogId, String name, int gradientId) {
        this.catalogId = catalogId;
        this.name = name;
        this.gradient_id = gradientId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the boxed value, which can be null on an object built by Gson, so unboxing it needs
     * a check.
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    /**
     * The int argument is autoboxed, so after this call the getter never returns null.
     */
    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIs_offline() {
        return is_offline;
    }

    public void setIs_offline(int is_offline) {
        this.is_offline = is_offline;
    }

    public String getOffline_json() {
        return offline_json;
    }

    public void setOffline_json(String offline_json) {
        this.offline_json = offline_json;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getGradient_id() {
        return gradient_id;
    }

    public void setGradient_id(int gradient_id) {
        this.gradient_id = gradient_id;
    }
}
