package unnamed;

import android.content.ContentResolver;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

/**
 * Answers of ContentSyncTask's requests; step is numbered as for ContentSyncTask.fetchConfig:
 * 0 categories (errors only), 2 deleted json ids, 3 deleted catalog ids, 4 the home feed page;
 * login marks the guest login made before step. Deleted ids leave Tbl_sample_master and
 * sync_history, then the next step runs (2 -> catalogs, 3 -> categories).
 */
public final class ContentSyncListener implements Response.Listener, Response.ErrorListener {
    public final ContentSyncTask task;
    public final int step;
    public final boolean login;

    public ContentSyncListener(ContentSyncTask task, int step, boolean login) {
        this.task = task;
        this.step = step;
        this.login = login;
    }

    @Override
    public void onResponse(Object obj) {
        // With no context the answer is dropped and no later step starts.
        if (task.context == null) {
            return;
        }
        // A guest login answer retries the step only when a non-empty session token came back;
        // otherwise the sync stops here without logging.
        if (login) {
            GuestLoginResponse response = (GuestLoginResponse) obj;
            String token = response == null || response.getResponse() == null ? null : response.getResponse().getSessionToken();
            if (token != null && !token.isEmpty()) {
                PremiumManager.getInstance().setSessionToken(token);
                task.retry(step);
            }
            return;
        }
        if (step == 4) {
            // The home feed's first page: its images go to the image cache for offline use.
            ApiResponse2 response = (ApiResponse2) obj;
            if (response != null && response.getData() != null && response.getData().getSampleCards() != null) {
                // Created once and then reused for every card.
                if (task.configStore == null) {
                    task.configStore = new ImageLoader2(task.context);
                }
                for (CardObj card : response.getData().getSampleCards()) {
                    // Low priority keeps these offline prefetches behind images the user is
                    // waiting for.
                    task.configStore.loadImage(card.getSampleImage(), new ImageProcessor(11), new SampleImageListener(task, card.getSampleImage(), 0), com.bumptech.glide.Priority.LOW);
                }
            }
            return;
        }
        // Any step other than 2 and 4 is handled as the catalog step below.
        IdListResponse response = (IdListResponse) obj;
        ContentResolver resolver = task.context.getContentResolver();
        SubCategoryIds deleted = response == null ? null : response.getData();
        if (step == 2) {
            ArrayList<Integer> ids = deleted == null ? null : deleted.getJsonIdList();
            // A missing list skips the deletes, but the next step still runs.
            if (ids != null) {
                for (Integer id : ids) {
                    resolver.delete(BusinessCardContentProvider.CARD_CONTENT_URI, "json_id = ?", new String[]{String.valueOf(id)});
                }
            }
            // Step 2 is followed by step 1.
            task.runStep(1);
        } else {
            ArrayList<Integer> ids = deleted == null ? null : deleted.getCatalogIdList();
            if (ids != null) {
                for (Integer id : ids) {
                    String[] args = {String.valueOf(id)};
                    // A catalog's sync row and its cards are removed together with the same id.
                    resolver.delete(BusinessCardContentProvider.SYNC_CONTENT_URI, "sync_catalog_id = ?", args);
                    resolver.delete(BusinessCardContentProvider.CARD_CONTENT_URI, "catalog_id = ?", args);
                }
            }
            // Step 3 is followed by step 2.
            task.runStep(2);
        }
    }

    /** 400: log in as guest and run the step again; 401: its cause is the new token. Other errors end the sync. */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (task.context == null) {
            return;
        }
        // Errors on the login request itself are never retried, so a failing login cannot loop.
        if (!login && error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int code = FontListUtils.countRead(apiError);
            if (code == 400) {
                task.fetchConfig(step);
                return;
            }
            // A 401 with an empty cause falls through to logging, as do other codes and errors
            // that are not ApiError.
            if (code == 401 && apiError.getErrCause() != null && !apiError.getErrCause().isEmpty()) {
                PremiumManager.getInstance().setSessionToken(apiError.getErrCause());
                task.retry(step);
                return;
            }
        }
        Logger3.logError(error);
    }
}
