package unnamed;

/**
 * Settings of the stock-video screens, filled by the host before it opens them: hosts, session
 * token, orientation, premium state, the current search and the free-search limit.
 */
public final class AppSettings {
    private static AppSettings instance;

    public String sessionToken;
    public String guestLoginUrl;
    public String videosUrl;
    public int orientation = 1;
    public boolean isPremiumUser;
    public int platformId;
    public int appId;
    /**
     * Starts as "" rather than null, and setSearchQuery keeps it that way.
     */
    public String searchQuery = "";
    /** Free searches a non-premium user gets per reward period. */
    public int freeSearchLimit = 5;
    /** Request code of the stock list and preview screens (not 3112, which the background preview uses). */
    public int requestCode = 1501;
    public InHouseAdsCallback callback;

    /**
     * A single shared instance. Nothing here loads the fields, so the host must set them before
     * the screens read them.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * A null query is kept as "", so the screens can test it with isEmpty().
     */
    public void setSearchQuery(String query) {
        this.searchQuery = query != null ? query : "";
    }
}
