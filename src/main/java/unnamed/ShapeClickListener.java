/*
 * Click handler for one shape image in ImageListAdapter. When a user id is known, it first logs an
 * analytics event for the tapped entry. A locked entry for a user who has not purchased then goes
 * to the adapter's itemFactory. Any other entry opens ObCShapeMainActivity with the image URL, the
 * current image path and the catalog id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ShapeClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final int position;
    public final BgImage item;

    public ShapeClickListener(ImageListAdapter imageListAdapter, int position, BgImage item) {
        this.owner = imageListAdapter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With no config set, the click does nothing at all, not even analytics.
        if (this.owner.config != null) {
            // Logging needs the entry at position to have an id, a non-empty original image URL
            // and a free flag; if any is missing, logging is skipped and the click still proceeds.
            if (this.owner.items != null && this.owner.items.get(this.position) != null && ((BgImage) this.owner.items.get(this.position)).getImgId() != null && ((BgImage) this.owner.items.get(this.position)).getOriginalImg() != null && !((BgImage) this.owner.items.get(this.position)).getOriginalImg().isEmpty() && ((BgImage) this.owner.items.get(this.position)).getIsFree() != null) {
                int intValue = ((BgImage) this.owner.items.get(this.position)).getImgId().intValue();
                String originalImg = ((BgImage) this.owner.items.get(this.position)).getOriginalImg();
                // Keeps only the file name after the last '/': "a/b/c.png" gives "c.png", and a
                // URL with no slash gives the whole string because lastIndexOf returns -1.
                String substring = originalImg.substring(originalImg.lastIndexOf('/') + 1);
                int intValue2 = ((BgImage) this.owner.items.get(this.position)).getIsFree().intValue();
                if (AppState.getInstance().userId != null && !AppState.getInstance().userId.isEmpty()) {
                    String imgIdText = StringUtils.concatIntString(intValue, "");
                    String storagePath = StorageUtils.STORAGE_PATH;
                    Analytics.logEvent(imgIdText, substring, intValue2, AppState.getInstance().userId);
                }
            }
            // Only an isFree of exactly 1 counts as free. This check reads the item given at
            // construction, while the analytics block above reads the list at position.
            if (this.item.getIsFree().intValue() != 1 && !AppState.getInstance().isPurchased) {
                AnalyticsEvent analyticsEvent = this.owner.itemFactory;
                if (analyticsEvent == null) {
                    return;
                }
                if (!ShareUtils.isContextAlive(this.owner.activity)) {
                    return;
                }
                this.item.getImgId().intValue();
                analyticsEvent.onItemClick();
                return;
            }
            ImageListAdapter imageListAdapter = this.owner;
            String originalImg2 = this.item.getOriginalImg();
            ShapeListActivityHolder shapeListActivityHolder = (ShapeListActivityHolder) imageListAdapter.config;
            if (ShareUtils.isContextAlive(shapeListActivityHolder.activity)) {
                Bundle bundle2 = new Bundle();
                ObCShapeListActivity obCShapeListActivity = shapeListActivityHolder.activity;
                bundle2.putString("shapeUrl", originalImg2);
                bundle2.putString("img_path", obCShapeListActivity.imagePath);
                // The crop screen's shape panel pages through the same catalog.
                bundle2.putInt("catalog_id", obCShapeListActivity.catalogId);
                // Started for a result with request code 1001, with all values wrapped in one
                // Bundle under the extra key "bundle".
                shapeListActivityHolder.activity.startActivityForResult(new Intent(shapeListActivityHolder.activity, ObCShapeMainActivity.class).putExtra("bundle", bundle2), 1001);
            }
        }
    }
}
