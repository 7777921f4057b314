package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton holding the font picker configuration, downloading fonts into the
 * local cache and syncing deleted fonts with the server.
 */
public final class FontManager {

    /** Context used for file access and network requests. */
    public Context context;

    /** Singleton instance. */
    public static FontManager instance = null;

    // =========================================================================
    // General configuration fields
    // =========================================================================

    public String authToken = "";
    public String userId = "";
    /** Deleted-font sync: FontRequest{last_sync_time} -> DataResponse3. */
    public String apiUrl = "";
    /** Guest login: body {} -> GuestLoginResponse (its session token becomes authToken). */
    public String guestLoginUrl = "";
    /** Catalogs of the font sub-category: FontRequest{sub_category_id, is_free} -> FontResponse. */
    public String catalogListUrl = "";
    /** Fonts of one catalog: FontRequest{catalog_id} -> FontDownloadResponse. */
    public String catalogFontsUrl = "";
    /** Catalog search: FontRequest{sub_category_id, search_category, page, ...} -> FontResponse. */
    public String searchUrl = "";
    /** Search tags: FontRequest{sub_category_id, is_template, page, item_count} -> ApiResponse. */
    public String tagUrl = "";
    /** Sub-category of the font catalogs, and the platform and country sent with a search. */
    public int subCategoryId = 0;
    public int platformType = 0;
    public String countryCode = "";
    /** The font list of the bundled (offline) fonts, in the FontResponse JSON form. */
    public String offlineFontJson = "";
    public String lastSyncTime = "";
    public String fontFolderName = "";
    public String packageName = "";

    /** Whether logs are enabled. */
    public boolean loggingEnabled = false;

    public boolean offlineMode = false;

    public String pendingState = "";

    public boolean isFirstLaunch = false;

    /** The user has bought the app: no pro labels, locks or ads in the picker. */
    public boolean isPremium = false;

    public int selectedIndex = 0;
    public String searchQuery = "";
    public int fontDisplayMode = 1;
    /** Custom fonts are a pro feature (CustomFontFragment shows its pro label for free users). */
    public Boolean isCacheReady = false;
    public Boolean isDeleteSyncDone = false;
    public Boolean isAdEnabled = true;
    public int textStyleIndex = 0;
    public int colorIndex = 0;
    public int alignIndex = 0;
    /** List options: pull to refresh, transparent image placeholder, placeholder (not spinner)
     * while a thumbnail loads, bypass of cached list replies, the search list's preview type. */
    public boolean isSwipeRefreshEnabled = true;
    public boolean isUseTransparentImage = false;
    public boolean showPlaceholder = false;
    public boolean isForceRefresh = false;
    public int previewType = 0;

    public ArrayList recentFonts = new ArrayList();

    /** Advertisement JSON parsed by {@link #getAdvertise()}. */
    public String advertiseJson = "";

    public boolean isAdLoaded = false;

    /** Name given to the font family that holds the downloaded fonts. */
    public String defaultText = "Text";

    // Cache-related
    public ActivityHelper cacheStorage;

    /** Folder of the templates' fonts (downloadFonts); the picker moves a font it finds here. */
    public static String fontCacheDir = "";

    /** Folder of the picker's fonts, one sub-folder per catalog id (a local path). */
    public static String fontBaseUrl = "";

    // Font state
    public int downloadedCount = 0;
    public int totalFontCount = 0;
    public int failedCount = 0;
    public FontPickerView callback;
    public ArrayList fonts = new ArrayList();
    public ArrayList downloadedFonts = new ArrayList();
    public ArrayList advertiseList;
    public ObFontCallbacks fontRepository;
    public String lastError = "";

    public AssetManager assetManager;
    public Gson gson;

    // =========================================================================
    // Singleton + initialization
    // =========================================================================

    /**
     * Returns the singleton instance of {@link FontManager}.
     *
     * @return the singleton instance
     */
    public static FontManager getInstance() {
        // Lazy and unsynchronized, so the first call must come from a single thread.
        if (instance == null) {
            instance = new FontManager();
            // lists allocated without being stored
            new ArrayList();
            new ArrayList();
            new ArrayList();
            new ArrayList();
        }
        return instance;
    }

    /**
     * Launches the font picker activity.
     *
     * @param activity the activity from which the picker is to be launched
     */
    public static void openFontPicker(Activity activity) {
        // Does nothing when the activity fails the context check.
        if (ContextUtils.isValidContext(activity)) {
            final Intent fontPickerIntent =
                    new Intent(activity, ObFontBaseFragmentActivity.class);
            fontPickerIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            activity.startActivity(fontPickerIntent);
        }
    }

    /**
     * Downloads a list of fonts and caches them locally.
     */
    public final void downloadFonts(ArrayList list, FontPickerView callback) {

        // cacheStorage is built from context, so context must be set before the first download.
        if (cacheStorage == null) {
            cacheStorage = new ActivityHelper(context);
        }

        // Clears previous results and copies the list, so later changes to the caller's list do
        // not affect this run.
        downloadedFonts.clear();
        fonts.clear();
        fonts.addAll(list);

        this.callback = callback;

        // The directory result is only logged; downloads go ahead even if it could not be created.
        boolean isFontFolderAvailable =
                ActivityHelper.createDirectory(fontCacheDir);

        Logger3.log(
                "ObFontConfigManager",
                "Font Cache Folder Path  : " + fontCacheDir + " IS CREATE : "
                        + isFontFolderAvailable
        );

        // Counters reset and the total is fixed before any font is counted, so the completion
        // check in onFontDownloaded compares against this run's size.
        if (fonts.size() > 0) {
            downloadedCount = 0;
            failedCount = 0;
            totalFontCount = fonts.size();
            lastError = "";

            for (int i = 0; i < fonts.size(); i++) {

                final FontVariant font = (FontVariant) fonts.get(i);
                final String fontUrl =
                        font.getFontUrl().replace(" ", "%20");
                final String fontFileName = font.getFontFile();

                String s3FileLocation = fontCacheDir + "/" + fontFileName;
                boolean fontAvailable =
                        ActivityHelper.fileExists(s3FileLocation);

                Logger3.log("ObFontConfigManager", "Font URL : " + fontUrl);
                Logger3.log("ObFontConfigManager", "Font File Name : " + fontFileName);
                Logger3.log("ObFontConfigManager", "Saved File Exist ? " + fontAvailable);

                // A cached file counts as downloaded at once, synchronously inside this loop.
                if (!fontAvailable) {
                    DownloadTask downloadTask = Logger3.download(
                            fontUrl,
                            fontCacheDir,
                            fontFileName
                    ).buildRequest();
                    downloadTask.progressListener = new GenericHandler(16);
                    downloadTask.start(new ImageLoader2(
                            this,
                            fontFileName,
                            font,
                            fontUrl,
                            16
                    ));
                } else {
                    Logger3.log(
                            "ObFontConfigManager",
                            " Font Already Exist " + FileUriUtils.toFileUri(fontCacheDir + "/" + fontFileName)
                    );
                    downloadedFonts.add(font);
                    onFontDownloaded(true);
                }
            }
        } else if (this.callback != null) {
            Logger3.log("ObFontConfigManager", "downloadJsonFont: onError");
            ((EditActivity) this.callback).onFontDownloadFailed("");
            this.callback.getClass();
        }
    }

    /**
     * Counts a finished font download and notifies the callback once all downloads are done.
     */
    public final void onFontDownloaded(boolean success) {
        if (success) {
            downloadedCount++;
            // Completion fires when the success count reaches the total: with 3 fonts the third
            // success merges and notifies, and only if the activity is still alive.
            if (totalFontCount == downloadedCount) {
                Logger3.print("ObFontConfigManager", "FontFamily Downloading Completed.");
                mergeFontFamilies();
                if ((FontPickerView) callback != null) {
                    final EditActivity activity = (EditActivity) callback;
                    if (ShareUtils.isActivityAlive(activity)) {
                        activity.onFontDownloadCompleted();
                    }
                }

            }
        }

        failedCount++;
        // Failure is reported when failedCount reaches the total without every font succeeding,
        // e.g. 3 of 3 downloads failing; fonts already kept are merged first.
        if (failedCount == totalFontCount && totalFontCount != downloadedCount
                && (FontPickerView) callback != null) {
            Logger3.print("ObFontConfigManager", "updateDownloadCounter: onError");
            mergeFontFamilies();
            final EditActivity activity = (EditActivity) callback;
            activity.onFontDownloadFailed(lastError);
            callback.getClass();
        }
    }

    /* Merges the downloaded fonts into the stored font family list */
    public final void mergeFontFamilies() {
        // Works on the stored font list JSON; when it holds no families nothing is merged or
        // saved, and the new family below is not created either.
        String fontListJson =
                PremiumManager.getInstance().getFontListJson();

        FontResponse fontResponse =
                getGson().fromJson(fontListJson, FontResponse.class);

        if (fontResponse == null || fontResponse.getData() == null
                || fontResponse.getData().getFontFamily() == null
                || FontListUtils.getFontFamilySize(fontResponse) <= 0) {
            return;
        }

        ArrayList<FontVariant> fontNameList = new ArrayList<>();

        // Only fonts with a non-empty URL are kept, and their URL is rewritten in place to the
        // local cache file, so the FontVariant objects in downloadedFonts change too.
        if (downloadedFonts != null && downloadedFonts.size() > 0) {
            for (int i = 0; i < downloadedFonts.size(); i++) {
                final FontVariant font = (FontVariant) downloadedFonts.get(i);
                if (font.getFontUrl() != null && !font.getFontUrl().equals("")) {
                    final String fontName = font.getFontFile();
                    font.setFontUrl(
                            FileUriUtils.toFileUri(
                                    fontCacheDir + "/" + fontName
                            )
                    );
                    fontNameList.add(font);
                }
            }
        }

        boolean isFoundInExisting = false;

        /* UPDATE Exist Font Family */
        for (FontCatalog fontFamilyMain :
                fontResponse.getData().getFontFamily()) {
            // The fixed catalog id 17122018 marks the family of downloaded fonts; lookup here and
            // creation below must use the same id.
            if (fontFamilyMain.getCatalogId() == 17122018) {

                /* ADD NEW ITEM IN EXIST FONT FAMILY   */
                for (FontVariant downloadedFont : fontNameList) {
                    boolean isExistFont = false;

                    /* CHECK IF ALREADY CONTAIN IN LOCAL PREF */
                    for (FontVariant localFont : fontFamilyMain.getFontList()) {
                        // Duplicates are detected by file name only.
                        if (downloadedFont
                                .getFontFile()
                                .equals(localFont.getFontFile())) {
                            isExistFont = true;
                            break;
                        }
                    }

                    if (!isExistFont) {
                        /* ADD NEW ITEM IN LOCAL PREF */
                        fontFamilyMain.getFontList().add(0, downloadedFont);
                        PremiumManager.getInstance().setFontListJson(
                                getGson().toJson(fontResponse)
                        );
                    }
                }

                // Only the first family with that id is updated.
                isFoundInExisting = true;
                break;
            }
        }

        if (!isFoundInExisting) {
            /* CREATE NEW FAMILY   */
            FontCatalog fontFamilyPro = new FontCatalog();
            fontFamilyPro.setCatalogId(17122018);
            fontFamilyPro.setName(getInstance().defaultText);
            fontFamilyPro.setIsFree(1);
            fontFamilyPro.setIsOffline(0);
            fontFamilyPro.setFontList(fontNameList);
            fontResponse.getData().getFontFamily().add(fontFamilyPro);
        }

        PremiumManager.getInstance().setFontListJson(
                getGson().toJson(fontResponse)
        );
    }

    public final ArrayList getAdvertise() {

        // Parses advertiseJson only while the list is null or empty; once an entry exists, later
        // changes to advertiseJson are ignored. Never returns null.
        if (advertiseList == null || advertiseList.size() <= 0) {
            final String adsJson = advertiseJson;
            if (advertiseList == null) {
                advertiseList = new ArrayList();
            }

            if (adsJson != null && !adsJson.isEmpty()) {
                AdsAdvertise ads = getGson().fromJson(adsJson, AdsAdvertise.class);
                if (ads != null) {
                    Logger3.print("ObFontConfigManager", "getAdvertise: ads" + ads.toString());
                    advertiseList.add(ads);
                }
            }
        }

        return advertiseList;
    }

    /**
     * Returns the cached {@link AssetManager} instance for asset access.
     *
     * @param context the context used to access the asset manager
     * @return the {@link AssetManager} instance
     */
    public final AssetManager getAssetManager(Context context) {
        // The first context's AssetManager is kept; contexts passed later are ignored.
        AssetManager manager = assetManager;
        if (manager == null) {
            manager = context.getAssets();
            assetManager = manager;
        }
        return manager;
    }

    /**
     * Returns the singleton {@link Gson} instance used for JSON serialization/deserialization.
     *
     * @return the {@link Gson} instance
     */
    public final Gson getGson() {
        if (gson == null) {
            // Only @Expose fields are read or written, so other fields of stored models are
            // dropped on a save round-trip; NaN and infinity serialize instead of throwing.
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    /**
     * Syncs deleted fonts with the server.
     */
    public final void syncDeletedFonts() {

        final FontManager manager = getInstance();
        final String url = manager.apiUrl;
        final String token = manager.authToken;

        // No request is made without a non-empty token.
        if (token != null && token.length() != 0) {

            final FontRequest request = new FontRequest();
            // Defaults to "0" when no sync time has been stored.
            final String lastSync =
                    ((SharedPreferences) PremiumManager.getInstance().preferences)
                            .getString("ob_deleted_font_sync_time", "0");

            request.setLastSyncTime(lastSync);

            final String requestJson = getGson().toJson(request, FontRequest.class);

            Logger3.print(
                    "ObFontConfigManager",
                    "API_TO_CALL: " + url + "\tRequest: \n" + requestJson
            );

            final HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer ".concat(token));

            final GsonRequest gsonRequest = new GsonRequest(
                    url,
                    requestJson,
                    DataResponse3.class,
                    headers,
                    new DeletedFontResponseListener(this),
                    new FontConfigErrorListener2(this)
            );

            // With an unusable context the request is silently dropped.
            if (ContextUtils.isValidContext(context)) {
                gsonRequest.setShouldCache(false);

                // 60 s timeout with one retry; Volley grows the timeout by timeout times 1.0, so
                // the retry waits 120 s.
                gsonRequest.setRetryPolicy(
                        new DefaultRetryPolicy(60000, 1, 1.0F)
                );

                ActionRouter.getInstance(context.getApplicationContext())
                        .addRequest(gsonRequest);
            }
        }
    }
}
