/*
 * Drives a chain of authenticated POST requests that fetch template data for one sub-category: a
 * cached page of items, the ids deleted on the server, the category list and each catalog's pages.
 * Each step reads the session token from PremiumManager. Without a token, a step calls fetchConfig
 * with its own step number, and retry uses that same number to run the step again. Requests go
 * through ActionRouter's Volley queue, and the listeners receive the task, whose public fields
 * page, catalogIndex, catalogs and items they can reach. A step that finds the device offline
 * queues nothing, and a thrown error is printed and swallowed, so in both cases the chain stops at
 * that step.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContentSyncTask {
    /**
     * Application context taken in the constructor, so the task does not keep the caller's
     * context; fetchConfig queues nothing when this is null.
     */
    public Context context;
    /**
     * Page number sent by loadItems and loadCatalogPage; it starts at 1, and in loadCatalogPage
     * the value 1 empties items before the request.
     */
    public int page;
    /**
     * Position in catalogs of the catalog that loadCatalogPage syncs; it starts at 0, and an index
     * at or past the end of the list makes loadCatalogPage send nothing.
     */
    public int catalogIndex;
    /**
     * Sent in every step's request body except syncItemIds' and the guest login's.
     */
    public int subCategoryId;
    /**
     * Source of the catalog ids that syncItemIds posts to the deleted-ids endpoint.
     */
    public DialogCancelListener localStore;
    /**
     * Supplies the per-catalog last sync time for loadCatalogPage and the synced catalog ids for
     * syncCatalogs.
     */
    public CatalogSyncRepository catalogRepository;
    public ImageLoader2 configStore;
    public LayerStore remoteStore;
    /**
     * Read by loadCatalogPage, which casts its entries to NamedItem to get their catalog id.
     */
    public ArrayList catalogs;
    public ArrayList items;

    /**
     * Offline copy of the template catalogs for the app's sub-category (R.string.sticker_sub_cat_id)
     * in Tbl_sample_master and sync_history; start() runs the whole sync.
     */
    public ContentSyncTask(Context context) {
        this.context = context.getApplicationContext();
        this.page = 1;
        // Integer.parseInt throws NumberFormatException if the resource is not a whole number, and
        // then the task cannot be built.
        this.subCategoryId = Integer.parseInt(context.getString(com.invitationcardmaker.videomaker.R.string.sticker_sub_cat_id));
        this.localStore = new DialogCancelListener(context);
        this.catalogRepository = new CatalogSyncRepository(context);
        this.remoteStore = new LayerStore(context);
        this.catalogs = new ArrayList();
        this.items = new ArrayList();
    }

    /**
     * Warms the cache of the home feed's first page, then drops deleted templates and catalogs,
     * syncs the categories and stores every catalog's cards (the listeners chain the steps).
     */
    public final void start() {
        // Both requests are queued back to back and neither waits for the other, so their replies
        // can arrive in either order.
        loadItems();
        syncItemIds(this);
    }

    /** Runs step i again (numbered as for fetchConfig), e.g. once a guest token has arrived. */
    public final void retry(int i) {
        // The cases match the step numbers that each method passes to fetchConfig and
        // ContentSyncListener: 0 syncCategories, 1 loadCatalogPage, 2 syncItemIds, 3 syncCatalogs;
        // 4 and any other value fall to loadItems.
        switch (i) {
            case 0:
                syncCategories();
                return;
            case 1:
                loadCatalogPage(this);
                return;
            case 2:
                syncItemIds(this);
                return;
            case 3:
                syncCatalogs();
                return;
            default:
                loadItems();
        }
    }

    /**
     * Static, with the task passed in explicitly; posts the locally held catalog ids to
     * DELETED_JSON_IDS_URL, expects an IdListResponse, and tags both listeners with step 2.
     */
    public static void syncItemIds(ContentSyncTask task) {
        Context context = task.context;
        try {
            String token = PremiumManager.getInstance().getSessionToken();
            // A null or empty token means there is no session yet, so the else branch asks for a
            // guest login tagged with step 2 instead of sending.
            if (token != null && !token.isEmpty()) {
                SubCategoryIds request = new SubCategoryIds();
                request.setJsonIdList(task.localStore.getCatalogIds());
                String json = new Gson().toJson(request, SubCategoryIds.class);

                HashMap<String, String> headers = new HashMap<String, String>();
                StringBuilder sb = new StringBuilder();
                // The header value is "Bearer " followed by the token; for example, the token abc
                // gives "Bearer abc".
                headers.put("Authorization", sb.append("Bearer ".concat(token)).toString());

                GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.DELETED_JSON_IDS_URL, json, IdListResponse.class, headers, new ContentSyncListener(task, 2, false), new ContentSyncListener(task, 2, false));
                syncItemIds:
                {
                    // When offline, the code leaves the labelled block before queuing, so there is
                    // no request and no listener call.
                    if (!AppUtils.isOnline(context)) {
                        break syncItemIds;
                    }
                    gsonRequest.setShouldCache(false);
                    // Volley allows one retry with backoff multiplier 1.0, so with timeout T the
                    // first attempt waits T and the retry waits 2T.
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f);
                    gsonRequest.setRetryPolicy(retryPolicy);
                    ActionRouter actionRouter = ActionRouter.getInstance(context);
                    actionRouter.addRequest(gsonRequest);
                }
            } else {
                task.fetchConfig(2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void loadCatalogPage(ContentSyncTask task) {
        Context context = task.context;
        try {
            String token = PremiumManager.getInstance().getSessionToken();
            if (token != null && !token.isEmpty()) {
                // This is the catalog id at catalogIndex, or 0 past the end. For example, with
                // three catalogs and catalogIndex 3 it gives 0, and then nothing is sent and no
                // guest login is asked for.
                int n = task.catalogs.size() > task.catalogIndex ? ((NamedItem) task.catalogs.get(task.catalogIndex)).getCatalogId() : 0;
                if (n != 0) {
                    // Page 1 starts a catalog, so whatever items already holds is discarded first.
                    if (task.page == 1) {
                        task.items.clear();
                    }
                    CatalogSyncState request = new CatalogSyncState();
                    request.setPage(task.page);
                    request.setCatalogId(n);
                    request.setItemCount(100);
                    request.setSubCategoryId(task.subCategoryId);
                    // Each page asks for up to 100 items, sent with the last sync time that
                    // catalogRepository holds for catalog n.
                    request.setLastSyncTime(task.catalogRepository.getLastSyncTime(n));

                    String json = new Gson().toJson(request, CatalogSyncState.class);

                    HashMap<String, String> headers = new HashMap<String, String>();
                    StringBuilder sb = new StringBuilder();
                    headers.put("Authorization", sb.append("Bearer ".concat(token)).toString());

                    // Success goes to CatalogSyncListener along with the catalog id n, and errors
                    // go to AuthErrorListener rather than ContentSyncListener.
                    GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL, json, ApiResponse2.class, headers, new CatalogSyncListener(task, n), new AuthErrorListener(task));
                    loadCatalogPage:
                    {
                        if (!AppUtils.isOnline(context)) {
                            break loadCatalogPage;
                        }
                        gsonRequest.setShouldCache(false);
                        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f);
                        gsonRequest.setRetryPolicy(retryPolicy);
                        ActionRouter actionRouter = ActionRouter.getInstance(context);
                        actionRouter.addRequest(gsonRequest);
                    }
                }
            } else {
                task.fetchConfig(1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty JSON object to GUEST_LOGIN_ENDPOINT with no headers; both listeners get step
     * i and true, whereas the step requests pass false.
     */
    public final void fetchConfig(int i) {
        try {
            GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.GUEST_LOGIN_ENDPOINT, "{}", GuestLoginResponse.class, null, new ContentSyncListener(this, i, true), new ContentSyncListener(this, i, true));
            // Unlike the step methods, this method has no online check; only a null context stops
            // the queuing.
            if (this.context == null) {
            } else {
                Context context = this.context;
                gsonRequest.setShouldCache(false);
                DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f);
                gsonRequest.setRetryPolicy(retryPolicy);
                ActionRouter actionRouter = ActionRouter.getInstance(context);
                actionRouter.addRequest(gsonRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the already synced catalog ids plus the sub-category to DELETED_CATALOG_IDS_URL; the
     * reply and any error go to ContentSyncListener as step 3.
     */
    public final void syncCatalogs() {
        try {
            Context context = this.context;
            String token = PremiumManager.getInstance().getSessionToken();
            if (token != null && !token.isEmpty()) {
                SubCategoryIds request = new SubCategoryIds();
                request.setCatalogIdList(this.catalogRepository.getSyncedCatalogIds());
                request.setSubCategoryId(this.subCategoryId);

                String json = new Gson().toJson(request, SubCategoryIds.class);

                HashMap<String, String> headers = new HashMap<String, String>();
                StringBuilder sb = new StringBuilder();
                headers.put("Authorization", sb.append("Bearer ".concat(token)).toString());

                GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.DELETED_CATALOG_IDS_URL, json, IdListResponse.class, headers, new ContentSyncListener(this, 3, false), new ContentSyncListener(this, 3, false));

                syncCatalogs:
                {
                    if (!AppUtils.isOnline(context)) {
                        break syncCatalogs;
                    }
                    gsonRequest.setShouldCache(false);
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f);
                    gsonRequest.setRetryPolicy(retryPolicy);
                    ActionRouter actionRouter = ActionRouter.getInstance(context);
                    actionRouter.addRequest(gsonRequest);
                }
            } else {
                fetchConfig(3);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void syncCategories() {
        Context context;
        try {
            context = this.context;
            String token = PremiumManager.getInstance().getSessionToken();
            if (token != null && !token.isEmpty()) {
                CatalogSyncState request = new CatalogSyncState();
                request.setSubCategoryId(this.subCategoryId);
                // The default "0" is sent when no category sync time has been stored; success goes
                // to CategorySyncListener and errors to ContentSyncListener as step 0.
                request.setLastSyncTime(PremiumManager.getInstance().preferences.getString("category_last_sync", "0"));

                String json = new Gson().toJson(request, CatalogSyncState.class);
                HashMap<String, String> headers = new HashMap<String, String>();
                StringBuilder sb = new StringBuilder();
                sb.append("Bearer ".concat(token));
                headers.put("Authorization", sb.toString());

                GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.CATALOG_BY_SUBCATEGORY_SYNC_URL, json, CategoryResponse2.class, headers, new CategorySyncListener(this), new ContentSyncListener(this, 0, false));
                syncCategories:
                {
                    if (!AppUtils.isOnline(context)) {
                        break syncCategories;
                    }
                    gsonRequest.setShouldCache(false);
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f);
                    gsonRequest.setRetryPolicy(retryPolicy);
                    ActionRouter actionRouter = ActionRouter.getInstance(context);
                    actionRouter.addRequest(gsonRequest);
                }
            } else {
                fetchConfig(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void loadItems() {
        Context context;
        try {
            context = this.context;
            String token = PremiumManager.getInstance().getSessionToken();
            if (token != null && !token.isEmpty()) {
                CatalogSyncState request = new CatalogSyncState();
                // Asks for the current page with catalog id 0, 10 items and last sync time "0";
                // both outcomes go to ContentSyncListener as step 4.
                request.setPage(this.page);
                request.setCatalogId(0);
                request.setItemCount(10);
                request.setSubCategoryId(this.subCategoryId);
                request.setLastSyncTime("0");

                String json = new Gson().toJson(request, CatalogSyncState.class);

                HashMap<String, String> headers = new HashMap<String, String>();
                StringBuilder sb = new StringBuilder();
                headers.put("Authorization", sb.append("Bearer ".concat(token)).toString());

                GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL, json, ApiResponse2.class, headers, new ContentSyncListener(this, 4, false), new ContentSyncListener(this, 4, false));
                loadItems:
                {
                    if (!AppUtils.isOnline(context)) {
                        break loadItems;
                    }
                    // This is the only step sent with extra parameters and with caching switched
                    // on.
                    gsonRequest.addParam("api_name", ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL);
                    gsonRequest.addParam("request_json", json);
                    gsonRequest.setShouldCache(true);
                    ActionRouter actionRouter = ActionRouter.getInstance(context);
                    // Volley's invalidate with fullExpire false only soft-expires the stored
                    // entry, so a cached reply can be delivered at once and then refreshed from
                    // the network, giving the listener up to two replies.
                    actionRouter.getRequestQueue().getCache().invalidate(gsonRequest.getCacheKey(), false);
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f);
                    gsonRequest.setRetryPolicy(retryPolicy);
                    ActionRouter actionRouter2 = ActionRouter.getInstance(context);
                    actionRouter2.addRequest(gsonRequest);
                }
            } else {
                fetchConfig(4);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Runs the sync step with the given number; other numbers do nothing.
    public final void runStep(int i) {
        // This numbering differs from retry's: 1 runs syncCatalogs, 2 syncCategories and 3
        // loadItems.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    loadItems();
                }
            } else {
                syncCategories();
            }
        } else {
            syncCatalogs();
        }
    }
}
