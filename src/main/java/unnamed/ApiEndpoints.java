/*
 * Holds the endpoint URLs and timing constants used by the network code, all built once when the
 * class loads. Most API URLs join PermissionHelper.API_URL with a method name. The three content
 * base URLs come instead from the content base URL held by the PremiumManager instance. Static
 * initializers run in textual order, so the static block fills those three before the later final
 * fields are computed.
 */
package unnamed;

public abstract class ApiEndpoints {

    public static final int MIN_VERSION;

    public static final String GUEST_LOGIN_URL;

    public static final String PIXABAY_VIDEOS_URL;

    static {
        MIN_VERSION = 1;

        // An empty content base URL makes all three base URLs empty rather than bare suffixes. A
        // base of cdn/ gives cdn/resource/, cdn/video/ and cdn/fonts/.
        RESOURCE_BASE_URL = PremiumManager.getInstance().getContentBaseUrl().isEmpty() ? "" : PremiumManager.getInstance().getContentBaseUrl() + "resource/";
        VIDEO_BASE_URL = (PremiumManager.getInstance().getContentBaseUrl().isEmpty()) ? "" : PremiumManager.getInstance().getContentBaseUrl() + "video/";
        FONT_BASE_URL = (!PremiumManager.getInstance().getContentBaseUrl().isEmpty()) ? (PremiumManager.getInstance().getContentBaseUrl() + "fonts/") : "";

        GUEST_LOGIN_URL = StringUtils.concat(PermissionHelper.API_URL, "doLoginForGuest");
        PIXABAY_VIDEOS_URL = StringUtils.concat(PermissionHelper.API_URL, "getVideosFromPixabay");
    }

    /**
     * These are declared after the static block but have no initializer, so the values set there
     * stay. They are not final, so other code may reassign them.
     */
    public static String RESOURCE_BASE_URL;
    public static String VIDEO_BASE_URL;
    public static String FONT_BASE_URL;

    /**
     * Built from the same API_URL and method name as GUEST_LOGIN_URL, so the two hold equal
     * strings.
     */
    public static final String GUEST_LOGIN_ENDPOINT = StringUtils.concat(PermissionHelper.API_URL, "doLoginForGuest");
    public static final String JSON_SAMPLE_WEBP_SYNC_URL = StringUtils.concat(PermissionHelper.API_URL, "getJsonSampleDataWithLastSyncTime_webp");
    public static final String DELETED_JSON_IDS_URL = StringUtils.concat(PermissionHelper.API_URL, "getDeletedJsonId");
    public static final String DELETED_CATALOG_IDS_URL = StringUtils.concat(PermissionHelper.API_URL, "getDeletedCatalogId");
    public static final String JSON_DATA_URL = StringUtils.concat(PermissionHelper.API_URL, "getJsonData");
    public static final String CATALOG_BY_SUBCATEGORY_URL = StringUtils.concat(PermissionHelper.API_URL, "getCatalogBySubCategoryId");
    public static final String BKG_VIDEOS_BY_CATALOG_URL = StringUtils.concat(PermissionHelper.API_URL, "getBkgVideosByCatalogId");
    public static final String IMAGES_BY_CATALOG_URL = StringUtils.concat(PermissionHelper.API_URL, "getImagesByCatalogId");
    public static final String CATALOG_BY_SUBCATEGORY_SYNC_URL = StringUtils.concat(PermissionHelper.API_URL, "getCatalogBySubCategoryIdWithLastSyncTime");

    public static final String AUDIO_BY_CATALOG_URL = StringUtils.concat(PermissionHelper.API_URL, "getAudioByCatalogId");
    public static final String CATALOG_BY_SUBCATEGORY_SYNC_ALT_URL = StringUtils.concat(PermissionHelper.API_URL, "getCatalogBySubCategoryIdWithLastSyncTime");

    public static final String BASE_URL = PermissionHelper.BASE_URL;

    /**
     * Takes FONT_BASE_URL as it stands once the static block has run. Being final, it keeps that
     * value even if FONT_BASE_URL is reassigned later.
     */
    public static final String FONT_BASE_URL_COPY = FONT_BASE_URL;
    public static final String CATALOGS_BY_TYPE_WEBP_URL = StringUtils.concat(PermissionHelper.API_URL, "getCatalogsByTypeInWebp");
    public static final String ALL_FONTS_BY_CATALOG_URL = StringUtils.concat(PermissionHelper.API_URL, "getAllFontsByCatalogId");
    public static final String CORRUPTED_FONT_LIST_URL = StringUtils.concat(PermissionHelper.API_URL, "getCorruptedFontList");
    public static final String SEARCH_CATALOG_BY_SUBCATEGORY_URL = StringUtils.concat(PermissionHelper.API_URL, "searchCatalogBySubCategoryId");
    public static final String SEARCH_TAG_BY_SUBCATEGORY_URL = StringUtils.concat(PermissionHelper.API_URL, "getSearchTagBySubCategoryId");
    public static final String CONTENT_BY_CATALOG_URL = StringUtils.concat(PermissionHelper.API_URL, "getContentByCatalogId");
    public static final String IMAGES_BY_CATALOG_ALT_URL = StringUtils.concat(PermissionHelper.API_URL, "getImagesByCatalogId");
    /**
     * Times are in milliseconds: 1000 is one second, and 60000 is one minute for both the minute
     * and the sync interval.
     */
    public static final Integer MILLIS_PER_SECOND = 1000;
    public static final Integer ONE_MINUTE_MILLIS = 60000;
    public static final Integer SYNC_INTERVAL_MILLIS = 60000;
    public static final int MAX_RETRIES = 4;
    public static final String TEMP_IMAGES_DIR = "tempImages";
    public static final Integer DEFAULT_PAGE = 1;
}
