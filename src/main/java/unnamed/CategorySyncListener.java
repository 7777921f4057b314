/*
 * Handles the category response of a content sync. Featured categories are inserted or updated in
 * the local catalog store, and the owning task's catalog list is refilled from that store. The
 * server's sync time is saved, and the task then restarts card loading at catalog index 0, page 1.
 * The listener reads and writes the owning ContentSyncTask's fields directly rather than keeping
 * its own state.
 */
package unnamed;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

public final class CategorySyncListener implements Response.Listener {
    public final ContentSyncTask owner;

    public CategorySyncListener(ContentSyncTask contentSyncTask) {
        this.owner = contentSyncTask;
    }

    @Override
    public final void onResponse(Object obj) {
        CategoryResponse2 categoryResponse2 = (CategoryResponse2) obj;
        ContentSyncTask contentSyncTask = this.owner;
        // If any of these is missing, the method returns early and the card loading at the end
        // never starts for this response.
        if (contentSyncTask.context == null || categoryResponse2 == null || categoryResponse2.getData() == null || categoryResponse2.getData().getCategoryList() == null) {
            return;
        }
        CatalogSyncRepository catalogSyncRepository = contentSyncTask.catalogRepository;
        if (categoryResponse2.getData().getCategoryList().size() > 0) {
            for (NamedItem namedItem : categoryResponse2.getData().getCategoryList()) {
                // Only entries whose featured flag equals 1 are stored; a null flag throws
                // NullPointerException from intValue.
                if (namedItem.getIsFeatured().intValue() == 1) {
                    LayerStore layerStore = contentSyncTask.remoteStore;
                    if (layerStore != null && catalogSyncRepository != null) {
                        // A row with the same sync_catalog_id is updated, otherwise a new one is
                        // inserted, so repeated syncs do not duplicate catalogs.
                        if (layerStore.recordExists(BusinessCardContentProvider.SYNC_CONTENT_URI, "sync_catalog_id", namedItem.getCatalogId().intValue())) {
                            catalogSyncRepository.updateCatalog(namedItem);
                        } else {
                            catalogSyncRepository.insertCatalog(namedItem);
                        }
                    }
                }
            }
        }
        // The list is refilled in place, so other holders of the same ArrayList see the new
        // catalogs. With no repository it ends up empty.
        ArrayList arrayList = contentSyncTask.catalogs;
        if (arrayList != null) {
            arrayList.clear();
            ArrayList arrayList2 = new ArrayList();
            if (catalogSyncRepository != null) {
                arrayList2.clear();
                arrayList2.addAll(catalogSyncRepository.getAllCatalogs());
            }
            arrayList.addAll(arrayList2);
            PremiumManager premiumManager = PremiumManager.getInstance();
            // The server's sync time is saved only when the catalog list exists.
            String lastSyncTime = categoryResponse2.getData().getLastSyncTime();
            premiumManager.editor.putString("category_last_sync", lastSyncTime);
            premiumManager.editor.commit();
        }
        // The catalogs are now known: their cards are synced one catalog after another.
        contentSyncTask.catalogIndex = 0;
        contentSyncTask.page = 1;
        ContentSyncTask.loadCatalogPage(contentSyncTask);
    }
}
