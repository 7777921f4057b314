package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's preference singleton: purchase state, the guest session token, unlocked item ids and
 * the screens' own keys (callers read preferences and write through editor). init(Context) must
 * run at application start, before anything calls getInstance.
 */
public final class PremiumManager {
    private static final String KEY_PURCHASED = "is_purchased";
    private static final String KEY_PURCHASE_JSON = "purchase_json";
    private static final String KEY_SESSION_TOKEN = "session_token";
    private static final String KEY_EDITOR_MODE = "editor_mode";
    private static final String KEY_SAVED_AUDIO_PATH = "saved_audio_path";
    private static final String KEY_FREE_BACKGROUNDS = "free_background_ids";
    private static final String KEY_UNLOCKED_STICKERS = "unlocked_sticker_ids";
    private static final String KEY_FREE_TEMPLATES = "free_template_ids";
    private static PremiumManager instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    private final String contentBaseUrl;

    private PremiumManager(Context context) {
        // This is the same file name as the default shared preferences (package name +
        // "_preferences"). So values written through the default preferences are seen here too.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // One editor is kept for the singleton's lifetime. Every setter calls commit(), which
        // writes synchronously, so the value is stored when the setter returns.
        this.editor = this.preferences.edit();
        // Read once here; a later change to this setting is not seen by this instance.
        this.contentBaseUrl = PermissionHelper.setting(context, "content_base_url", R.string.content_base_url);
    }

    /**
     * Only the first call creates the instance. The application context is kept, so no activity is
     * held by the singleton.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PremiumManager(context.getApplicationContext());
        }
    }

    public static PremiumManager getInstance() {
        if (instance == null) {
            // Throws rather than returning null, so a missing init fails at its first use.
            throw new IllegalStateException("PremiumManager.init(Context) has not run");
        }
        return instance;
    }

    /**
     * True only after a purchase was stored through setPurchased(true).
     */
    public boolean isPremium() {
        return this.preferences.getBoolean(KEY_PURCHASED, false);
    }

    public void setPurchased(boolean purchased) {
        this.editor.putBoolean(KEY_PURCHASED, purchased);
        this.editor.commit();
    }

    public String getPurchaseJson() {
        return this.preferences.getString(KEY_PURCHASE_JSON, "");
    }

    public void setPurchaseJson(String json) {
        this.editor.putString(KEY_PURCHASE_JSON, json);
        this.editor.commit();
    }

    /**
     * The guest token sent as "Authorization: Bearer ..."; "" until the first guest login.
     */
    public String getSessionToken() {
        return this.preferences.getString(KEY_SESSION_TOKEN, "");
    }

    public void setSessionToken(String token) {
        this.editor.putString(KEY_SESSION_TOKEN, token);
        this.editor.commit();
    }

    /**
     * Base URL of the server's media; images are under "resource/", videos under "video/" and
     * fonts under "fonts/".
     */
    public String getContentBaseUrl() {
        return this.contentBaseUrl;
    }

    /**
     * Free stock-video searches used since obstockvideo_reward_time was last reset.
     */
    public int getRewardCount() {
        return this.preferences.getInt("obstockvideo_reward_count", 0);
    }

    /**
     * Sticker placement mode of the editor (1 places an unset matrix from position and angle).
     */
    public int getMode() {
        return this.preferences.getInt(KEY_EDITOR_MODE, 0);
    }

    public void setSavedPath(String path) {
        this.editor.putString(KEY_SAVED_AUDIO_PATH, path);
        this.editor.commit();
    }

    /**
     * Ids of backgrounds unlocked with a rewarded ad.
     */
    public String[] getFreeBackgroundIds() {
        return getIds(KEY_FREE_BACKGROUNDS);
    }

    public void setItemFree(String id) {
        addId(KEY_FREE_BACKGROUNDS, id);
    }

    /**
     * Ids of stickers unlocked with a rewarded ad.
     */
    public String[] getUnlockedStickerIds() {
        return getIds(KEY_UNLOCKED_STICKERS);
    }

    public void addUnlockedItem(String id) {
        addId(KEY_UNLOCKED_STICKERS, id);
    }

    /**
     * Json ids of templates unlocked with a rewarded ad.
     */
    public String[] getSelectedTags() {
        return getIds(KEY_FREE_TEMPLATES);
    }

    /**
     * The font picker's cached font list (JSON of a FontResponse).
     */
    public String getFontListJson() {
        return this.preferences.getString("ob_font_list_json_new", "");
    }

    public void setFontListJson(String json) {
        this.editor.putString("ob_font_list_json_new", json);
        this.editor.commit();
    }

    /**
     * Marks that the downloaded-fonts list must be rebuilt ("is_refresh_list").
     */
    public void setRefreshListStatus(boolean refresh) {
        this.editor.putBoolean("is_refresh_list", refresh);
        this.editor.commit();
    }

    public void setSearchFilter(int filter) {
        this.editor.putInt("ob_font_search_filter", filter);
        this.editor.commit();
    }

    /**
     * The font search history, stored comma-joined; "" gives an empty list.
     */
    public ArrayList<String> getRecentHistoryList() {
        return new ArrayList<>(Arrays.asList(getIds("recent_history_list")));
    }

    private String[] getIds(String key) {
        // TextUtils.split returns an empty array for "", so an unset key gives no ids.
        return TextUtils.split(this.preferences.getString(key, ""), ",");
    }

    private void addId(String key, String id) {
        // Ids are stored comma-joined, so an id must not contain a comma.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(getIds(key)));
        // Null, empty and already-present ids change nothing and nothing is written.
        if (id != null && !id.isEmpty() && !ids.contains(id)) {
            ids.add(id);
            this.editor.putString(key, TextUtils.join(",", ids));
            this.editor.commit();
        }
    }
}
