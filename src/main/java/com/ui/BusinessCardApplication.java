package com.ui;

import android.app.Application;

import com.invitationcardmaker.videomaker.R;

import java.io.File;

import unnamed.ActionRouter;
import unnamed.AdManager;
import unnamed.AdManager2;
import unnamed.AdvertiseDao;
import unnamed.ApiEndpoints;
import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.AppUtils2;
import unnamed.BannerHolder;
import unnamed.FontManager;
import unnamed.ImageLoader2;
import unnamed.PermissionHelper;
import unnamed.PlayerManager;
import unnamed.PremiumManager;
import unnamed.Tracker;

/**
 * The application: prepares settings, preferences, the database and the module configs before any
 * screen runs, and names the folders the app writes into.
 */
public class BusinessCardApplication extends Application implements unnamed.CropShapeConfig {
    /**
     * Null until onCreate runs; set before anything else in onCreate so later steps can reach the
     * application.
     */
    public static BusinessCardApplication instance;
    /** False while a full-screen ad is on screen (the background screens toggle it). */
    public static boolean isAdNotShowing = true;
    /** True while a loaded rewarded ad waits to be shown. */
    public static boolean isAdReady;

    public static final String appTag = "BusinessCardApplication";
    /** Gallery sub-folder (Pictures/Movies) of the exports. */
    public static final String appFolderName = "Video Invitation Cards";
    /** Name prefix of the design images saved to the gallery. */
    public static final String imageNamePrefix = "Invitation_";
    /** Name prefix of generated video files. */
    public static final String fileNameFormat = "crop_video";
    // Folders under the app's files directory.
    public static final String videoFolder = "my_videos";
    public static final String cropFolderName = "crop_videos";
    public static final String filterVideoFolder = "filter_videos";
    public static final String reverseVideoFolder = "reverse_videos";
    public static final String audioFolder = "my_audio";
    public static final String EXPORT_FOLDER = "export";
    public static final String imageFolderName = "my_images";
    public static final String cropImageFolder = "crop_images";
    public static final String savedImageFolder = "saved_images";
    public static final String tempFolderName = "temp";
    /** Absolute path of the editor's cache folder, set in onCreate. */
    public static String CACHE_FOLDER = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Stays "" until this line runs, so nothing may build paths from it before the
        // application's onCreate.
        CACHE_FOLDER = new File(getCacheDir(), "editor_cache").getAbsolutePath();
        // Settings first: ApiEndpoints reads them when it is first touched.
        PermissionHelper.init(this);
        PremiumManager.init(this);
        Tracker.init(this);
        // The request queue is built on the application context before any screen asks for it.
        ActionRouter.getInstance(this);
        // Both ad managers get their context before initAds, which fills and uses them.
        AdManager.getInstance().context = this;
        AdManager2.getInstance().context = this;
        // The shared video player (editor, previews) builds its ExoPlayer on this context.
        PlayerManager.getInstance().context = this;
        // Runs after PremiumManager.init because every module config below copies the session
        // token and premium state from it.
        initModuleConfigs();
        initAds();
        // Counts this launch for the rating dialog's launch gate.
        ImageLoader2.getCurrentActiveSession().startSession(this);
    }

    /**
     * Hands the ad coordinator its unit ids and the ad-free state before any screen asks for a
     * handler, gives the in-house ads their store, and syncs those ads once for free users.
     */
    private void initAds() {
        AdManager2 adManager2 = AdManager2.getInstance();
        adManager2.bannerAdUnitId = getString(R.string.ad_unit_banner);
        adManager2.interstitialAdUnitId = getString(R.string.ad_unit_interstitial);
        adManager2.rewardedAdUnitId = getString(R.string.ad_unit_rewarded);
        adManager2.nativeAdUnitId = getString(R.string.ad_unit_native);
        // Copies the premium state as it is at launch.
        adManager2.purchaseAdFree = PremiumManager.getInstance().isPremium();
        AdManager adManager = AdManager.getInstance();
        adManager.cacheEntry = new AdvertiseDao(this);
        adManager.bannerHolder = new BannerHolder(this);
        // In-house ads are synced only for free users; premium launches skip flushQueue entirely.
        if (!adManager2.purchaseAdFree) {
            adManager.flushQueue();
        }
    }

    /**
     * Fills the module configs that the font, stock-video, shape-crop and audio screens read: their
     * addresses, folders, the stored session token and the premium state.
     */
    private void initModuleConfigs() {
        PremiumManager premiumManager = PremiumManager.getInstance();
        FontManager fontManager = FontManager.getInstance();
        fontManager.context = this;
        fontManager.apiUrl = ApiEndpoints.CORRUPTED_FONT_LIST_URL;
        // Each module keeps its own copy of the token string; a later setSessionToken does not
        // change these fields.
        fontManager.authToken = premiumManager.getSessionToken();
        fontManager.isPremium = premiumManager.isPremium();
        FontManager.fontBaseUrl = new File(getFilesDir(), "fonts").getAbsolutePath();
        FontManager.fontCacheDir = new File(getFilesDir(), "template_fonts").getAbsolutePath();
        fontManager.guestLoginUrl = ApiEndpoints.GUEST_LOGIN_URL;
        fontManager.catalogListUrl = ApiEndpoints.CATALOGS_BY_TYPE_WEBP_URL;
        fontManager.catalogFontsUrl = ApiEndpoints.ALL_FONTS_BY_CATALOG_URL;
        fontManager.searchUrl = ApiEndpoints.SEARCH_CATALOG_BY_SUBCATEGORY_URL;
        fontManager.tagUrl = ApiEndpoints.SEARCH_TAG_BY_SUBCATEGORY_URL;
        // Integer.parseInt throws NumberFormatException on a non-numeric resource, which would
        // stop the app at launch; the same holds below.
        fontManager.subCategoryId = Integer.parseInt(getString(R.string.font_sub_cat_id));
        fontManager.platformType = Integer.parseInt(getString(R.string.plateform_id));
        fontManager.countryCode = AppInfo.getInstance().getCountry();
        // The bundled font list, kept on the font module and used to seed the saved list below.
        fontManager.offlineFontJson = AppUtils2.readAssetAsString(this, "ob_font_json.json");
        // Downloaded fonts are merged only into a saved list, so the offline families start it.
        if (premiumManager.getFontListJson().isEmpty()) {
            premiumManager.setFontListJson(fontManager.offlineFontJson);
        }
        // Drops the fonts the server has withdrawn (needs the stored session token).
        fontManager.syncDeletedFonts();

        AppSettings appSettings = AppSettings.getInstance();
        appSettings.guestLoginUrl = ApiEndpoints.GUEST_LOGIN_URL;
        appSettings.videosUrl = ApiEndpoints.PIXABAY_VIDEOS_URL;
        appSettings.sessionToken = premiumManager.getSessionToken();
        appSettings.isPremiumUser = premiumManager.isPremium();

        AppState appState = AppState.getInstance();
        appState.sessionToken = premiumManager.getSessionToken();
        appState.isPurchased = premiumManager.isPremium();
        // The shape-crop module stores the session tokens it gets through its host hook.
        appState.config = this;

        AppConfig appConfig = AppConfig.getInstance();
        appConfig.mediaFolder = ApiEndpoints.CATALOG_BY_SUBCATEGORY_SYNC_ALT_URL;
        appConfig.categoryMusicUrl = ApiEndpoints.AUDIO_BY_CATALOG_URL;
        // Same rule: the audio sub-category resource must be a plain integer.
        appConfig.selectedIndex = Integer.parseInt(getString(R.string.audio_sub_cat_id));
        appConfig.downloadDirPath = new File(getFilesDir(), audioFolder).getAbsolutePath();
        // Example: files dir "/data/.../files" gives "/data/.../files/my_audio/edited", inside
        // downloadDirPath.
        appConfig.output = new File(getFilesDir(), audioFolder + File.separator + "edited").getAbsolutePath();
        appConfig.sessionToken = premiumManager.getSessionToken();
        appConfig.isPremium = premiumManager.isPremium();
    }
}
