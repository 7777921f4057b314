/*
 * Handles one page of a paged card-catalog response for a ContentSyncTask and drives the task on
 * to its next request. Cards from each page are appended to the task's items; while the response
 * flags a next page, the task's page is raised and loadCatalogPage is called again. On the last
 * page each collected card is stamped with catalogId, inserted or updated in the card provider by
 * json_id, and has its sample image loaded. The catalog's sync row is then written, page is reset
 * to 1 and catalogIndex is advanced before loading again. The task's page, items, catalogIndex and
 * configStore are state shared across these calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.Objects;

public final class CatalogSyncListener implements Response.Listener {
   /**
    * Stamped onto every collected card and used as the key of the sync row.
    */
   public final int catalogId;
   public final ContentSyncTask target;
   public CatalogSyncListener(ContentSyncTask target, int catalogId) {
      this.target = target;
      this.catalogId = catalogId;
   }

   @Override
   public final void onResponse(Object response) {
      ApiResponse2 cardsResponse = (ApiResponse2) response;
      ContentSyncTask task = target;
      // When the context, the response, its data or its card list is null, nothing happens at all:
      // there is no paging and no move to the next catalog.
      if (task.context != null && cardsResponse != null && cardsResponse.getData() != null && cardsResponse.getData().getSampleCards() != null) {
         if (cardsResponse.getData().getSampleCards().size() > 0) {
            if (task.items != null) {
               task.items.addAll(cardsResponse.getData().getSampleCards());
            }
         }

         // getIsNextPage is a Boolean, so it is null-checked before unboxing; null counts as the
         // last page.
         if (cardsResponse.getData().getIsNextPage() != null && cardsResponse.getData().getIsNextPage()) {
            task.page += 1;
            ContentSyncTask.loadCatalogPage(task);
         } else {
            int syncCatalogId = this.catalogId;
            if (task.items != null) {
               // Cards are stored only when both stores are set; otherwise a card gets its catalog
               // id but is neither stored nor has its image loaded.
               for (CardObj card : (ArrayList<CardObj>) task.items) {
                  card.setCatalogId(syncCatalogId);
                  if (task.remoteStore != null && task.localStore != null) {
                     LayerStore provider = task.remoteStore;
                     DialogCancelListener localStore = task.localStore;
                     // Upsert keyed on json_id: an existing row is updated in place, and a missing
                     // one is inserted.
                     if (provider.recordExists(BusinessCardContentProvider.CARD_CONTENT_URI, "json_id", (long) card.getJsonId().intValue())) {
                        Uri source = BusinessCardContentProvider.CARD_CONTENT_URI;
                        ContentValues dest = new ContentValues();
                        dest.put("catalog_id", card.getCatalogId());
                        dest.put("catalog_name", card.getName());
                        dest.put("sample_image", card.getSampleImage());
                        dest.put("is_cache", card.getIsCache());
                        dest.put("is_featured", card.getIsFeatured());
                        dest.put("is_free", card.getIsFree());
                        dest.put("json_id", card.getJsonId());
                        // A card without data is stored with an empty json_data string rather than
                        // null.
                        dest.put("json_data", card.getData() == null ? "" : new Gson().toJson(card.getData()));
                        dest.put("updated_time", card.getUpdatedAt());
                        // created_time is rewritten with the current timestamp on every update as
                        // well.
                        dest.put("created_time", LayerStore.currentTimestamp());
                        String[] selection3 = {String.valueOf(card.getJsonId())};
                        ContentResolver localStore1 = (ContentResolver) localStore.target;
                        localStore1.update(source, dest, "json_id =?", selection3);
                        localStore1.notifyChange(BusinessCardContentProvider.CARD_CONTENT_URI, null);
                     } else {
                        ContentResolver resolver1 = (ContentResolver) localStore.target;
                        // An insert failure is printed and skipped, so the image load and the
                        // remaining cards still run.
                        try {
                           Uri insertedUri = resolver1.insert(BusinessCardContentProvider.CARD_CONTENT_URI, DialogCancelListener.toContentValues(card));
                           Objects.toString(insertedUri);
                           resolver1.notifyChange(insertedUri, null);
                        } catch (Throwable e) {
                           e.printStackTrace();
                        }
                     }

                     String sampleImage = card.getSampleImage();
                     int jsonId = card.getJsonId();
                     try {
                        // The image loader is created on first use and kept on the task for all
                        // later cards and calls.
                        if (task.configStore == null) {
                           task.configStore = new ImageLoader2(task.context);
                        }

                        ImageLoader2 imageLoader = task.configStore;
                        if (imageLoader != null) {
                           imageLoader.loadImage(sampleImage, new ImageProcessor(11), new SampleImageListener(task, sampleImage, jsonId), com.bumptech.glide.Priority.LOW);
                        }
                     } catch (Throwable e) {
                        e.printStackTrace();
                     }
                  }
               }
            }

            // Reset before the next catalog so that its first request starts at page 1.
            task.page = 1;
            String[] selection = new String[1];
            Integer catalogIdValue = syncCatalogId;
            CatalogSyncRepository repository = task.catalogRepository;
            Uri targetUri = BusinessCardContentProvider.SYNC_CONTENT_URI;
            String[] projection2 = {"sync_catalog_id"};
            selection[0] = String.valueOf(catalogIdValue);
            // Looks up whether this catalog already has a sync row; the cursor is closed in both
            // branches before the result is used.
            Cursor cursor3 = repository.resolver.query(targetUri, projection2, "sync_catalog_id = ?", selection, null);
            Boolean exists;
            if (cursor3 != null && cursor3.getCount() > 0) {
               cursor3.close();
               exists = Boolean.TRUE;
            } else {
               if (cursor3 != null) {
                  cursor3.close();
               }
               exists = Boolean.FALSE;
            }

            boolean alreadySynced = exists;
            String defaultSyncTime = "0";
            if (alreadySynced) {
               Integer catalogIdValue2 = syncCatalogId;
               String syncTime;
               // A null or empty sync time is stored as "0".
               if (cardsResponse.getData().getSyncTime() != null && cardsResponse.getData().getSyncTime().length() != 0) {
                  syncTime = cardsResponse.getData().getSyncTime();
               } else {
                  syncTime = defaultSyncTime;
               }

               ContentValues values = new ContentValues();
               values.put("last_sync_time", syncTime);
               Uri updateUri = BusinessCardContentProvider.SYNC_CONTENT_URI;
               String[] selectionArgs2 = {String.valueOf(catalogIdValue2)};
               repository.resolver.update(updateUri, values, "sync_catalog_id =?", selectionArgs2);
            } else {
               String syncTime;
               if (cardsResponse.getData().getSyncTime() != null && cardsResponse.getData().getSyncTime().length() != 0) {
                  syncTime = cardsResponse.getData().getSyncTime();
               } else {
                  syncTime = defaultSyncTime;
               }

               Integer catalogIdValue2 = syncCatalogId;
               ArrayList catalogs = task.catalogs;
               int catalogCount = catalogs.size();
               int index = task.catalogIndex;
               // The name comes from the task's catalog list at catalogIndex, or is "" when the
               // index is past its end: with 3 catalogs and index 3, the name is empty.
               String catalogName = catalogCount > index ? ((NamedItem) catalogs.get(index)).getName() : "";

               ContentValues values = new ContentValues();
               values.put("last_sync_time", syncTime);
               values.put("sync_catalog_id", catalogIdValue2);
               values.put("sync_catalog_name", catalogName);
               values.put("created_at", LayerStore.currentTimestamp());
               Objects.toString(repository.resolver.insert(BusinessCardContentProvider.SYNC_CONTENT_URI, values));
            }

            // Advancing the index before loadCatalogPage makes the next request fetch the
            // following catalog.
            ++task.catalogIndex;
            ContentSyncTask.loadCatalogPage(task);
         }

      }
   }
}
