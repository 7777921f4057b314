package unnamed;

import android.os.Environment;

/**
 * Settings of the shape-crop module, filled by the host before it opens the shape screens:
 * purchase state, session token, analytics names, menu options and the save folder.
 */
public final class AppState {
    /** Folder for saved shapes when folderName is not set. */
    public static final String defaultSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    private static AppState instance;

    public boolean isPurchased;
    public boolean isColorPickerLocked;
    public String sessionToken;
    /**
     * Null until the host sets it.
     */
    public CropShapeConfig config;
    public AnalyticsEvent analyticsEvent;
    public MenuActionHandler actionHandler;
    public String analyticsSource;
    public String screenName;
    public String lastTabEvent;
    public String userId;
    public String folderName;
    public boolean handlerEnabled;
    public boolean openInHost;
    public boolean hideStaticOptions;
    public boolean showStaticOptions;
    public boolean useShimmer;
    /** List/option dialogs of the colour picker use the Material builder when set. */
    public boolean useMaterialDialog;

    /**
     * Created lazily. Every field holds its Java default (false or null) until the host assigns
     * it.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
