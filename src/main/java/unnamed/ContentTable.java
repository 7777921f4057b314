/*
 * Content tables, each with a numeric URI code, a base path name and a derived directory content
 * type.
 */
package unnamed;

public enum ContentTable {

    USER(1, "user_master"),
    PURCHASE_ITEM(2, "tbl_purchase_items"),
    PURCHASE_QUEUE(3, "tbl_purchase_queue"),
    SAMPLE(4, "Tbl_sample_master"),
    SYNC(5, "sync_history"),
    RE_EDIT(6, "tbl_re_edit"),
    ADVERTISE(7, "tbl_advertise_master");

    public int uriCode;
    public String uriBasePath;
    public String contentType;

    ContentTable(int uriCode, String uriBasePath){
        this.uriCode = uriCode;
        this.uriBasePath = uriBasePath;
        // Built from the base path; for example, SYNC gives vnd.android.cursor.dir/sync_history.
        this.contentType = "vnd.android.cursor.dir/" + uriBasePath;
    }
}
