package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getDeletedJsonId / getDeletedCatalogId: {"data": {"json_id_list": [..]}} or
 * {"data": {"catalog_id_list": [..]}}, the ids that no longer exist on the server.
 */
public class IdListResponse {
    @Expose
    @SerializedName("data")
    private SubCategoryIds data;

    /**
     * This is null when the reply has no "data" object, so callers check it first.
     */
    public SubCategoryIds getData() {
        return data;
    }
}
