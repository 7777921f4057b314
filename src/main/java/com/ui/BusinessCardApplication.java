package com.ui;

import android.app.Application;

import com.invitationcardmaker.videomaker.R;

import java.io.File;

import unnamed.ActionRouter;
import unnamed.AdManager;
import unnamed.AdManager2;
import unnamed.ApiEndpoints;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.FontManager;
import unnamed.PermissionHelper;
import unnamed.PremiumManager;
import unnamed.Tracker;

/**
 * The application: prepares settings, preferences, the database and the module configs before any
 * screen runs, and names the folders the app writes into.
 */
public class BusinessCardApplication extends Application {
    public static BusinessCardApplication instance;
    /** False while a full-screen ad is on screen (the background screens toggle it). */
    public static boolean isAdNotShowing = true;
    /** True while a loaded rewarded ad waits to be shown. */
    public static boolean isAdReady;

    public static final String appTag = "BusinessCardApplication";
    /** Gallery sub-folder (Pictures/Movies) of the exports. */
    public static final String appFolderName = "Video Invitation Maker";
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
        CACHE_FOLDER = new File(getCacheDir(), "editor_cache").getAbsolutePath();
        // Settings first: ApiEndpoints reads them when it is first touched.
        PermissionHelper.init(this);
        PremiumManager.init(this);
        Tracker.init(this);
        // The request queue is built on the application context before any screen asks for it.
        ActionRouter.getInstance(this);
        AdManager.getInstance().context = this;
        AdManager2.getInstance().context = this;
        initModuleConfigs();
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
        fontManager.authToken = premiumManager.getSessionToken();
        fontManager.isPremium = premiumManager.isPremium();
        FontManager.fontBaseUrl = new File(getFilesDir(), "fonts").getAbsolutePath();
        FontManager.fontCacheDir = new File(getFilesDir(), "template_fonts").getAbsolutePath();

        AppSettings appSettings = AppSettings.getInstance();
        appSettings.guestLoginUrl = ApiEndpoints.GUEST_LOGIN_URL;
        appSettings.videosUrl = ApiEndpoints.PIXABAY_VIDEOS_URL;
        appSettings.sessionToken = premiumManager.getSessionToken();
        appSettings.isPremiumUser = premiumManager.isPremium();

        AppState appState = AppState.getInstance();
        appState.sessionToken = premiumManager.getSessionToken();
        appState.isPurchased = premiumManager.isPremium();

        AppConfig appConfig = AppConfig.getInstance();
        appConfig.mediaFolder = ApiEndpoints.CATALOG_BY_SUBCATEGORY_SYNC_ALT_URL;
        appConfig.categoryMusicUrl = ApiEndpoints.AUDIO_BY_CATALOG_URL;
        appConfig.selectedIndex = Integer.parseInt(getString(R.string.audio_sub_cat_id));
        appConfig.downloadDirPath = new File(getFilesDir(), audioFolder).getAbsolutePath();
        appConfig.output = new File(getFilesDir(), audioFolder + File.separator + "edited").getAbsolutePath();
        appConfig.sessionToken = premiumManager.getSessionToken();
        appConfig.isPremium = premiumManager.isPremium();
    }
}
