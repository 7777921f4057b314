package unnamed;

import android.content.ContentValues;
import android.os.AsyncTask;

import com.bumptech.glide.request.transition.Transition;
import com.core.database.providers.BusinessCardContentProvider;

/**
 * Image target of the offline sync: once a card's sample image is in the image cache, its row in
 * Tbl_sample_master is marked is_cache = 1 (json id 0: only the image is cached).
 */
public final class SampleImageListener extends AsyncCallback {
    public final ContentSyncTask task;
    public final String imageUrl;
    public final int jsonId;

    public SampleImageListener(ContentSyncTask task, String imageUrl, int jsonId) {
        this.task = task;
        this.imageUrl = imageUrl;
        this.jsonId = jsonId;
    }

    @Override
    public void onResult(Object resource, Transition transition) {
        // Json id 0 means only the image was cached, so no row is marked; a gone context also
        // skips the write.
        if (jsonId == 0 || task.context == null) {
            return;
        }
        // The content resolver write runs off the calling thread.
        AsyncTask.execute(() -> {
            try {
                ContentValues values = new ContentValues();
                values.put("is_cache", 1);
                // Every row with this json id is marked.
                task.context.getContentResolver().update(BusinessCardContentProvider.CARD_CONTENT_URI, values, "json_id = ?", new String[]{String.valueOf(jsonId)});
            } catch (Throwable th) {
                th.printStackTrace();
            }
        });
    }
}
