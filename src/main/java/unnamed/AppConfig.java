package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * Shared settings object; most fields are plain public state set by callers.
 */
public final class AppConfig {

    public static AppConfig instance;
    public ArrayList items;
    public int selectedIndex;
    public int lastIndex;
    public String trimName;
    /** Folder of the trimmed, recorded and spoken audio files. */
    public String output;
    public int minDuration;
    public int maxDuration;
    public int fadeDuration;
    public Context context;
    public String savedJson;
    public boolean isStereo;
    public boolean enableFade;
    public AudioFormat format;
    public boolean isEditing;
    public boolean isPlaying;
    public boolean isSaved;
    public boolean autoSave;
    public boolean isMuted;
    public boolean isReady;

    public String outputName;
    /** The session token, sent as the bearer token of the audio requests. */
    public String outputPath;
    public Boolean showAds;

    public Boolean showTutorial;
    public Boolean showHints;
    public Boolean showWatermark;
    public AdCallbacks audioSettings;
    public Boolean isPremium;
    /** Folder of the downloaded music. */
    public String downloadDirPath;
    public String deviceId;
    public String sessionToken;
    public Gson gson;
    /** Options the editor sets before it opens the picker; audioPath is the editor's current music. */
    public String subtitle;
    public String audioPath;
    public boolean showGallery, showCamera, showRecent, showFree, showFavorites, showSearch, allowTrim, allowMultiple;
    /** Addresses of the audio catalogs (by sub-category) and of a catalog's music (paged). */
    public String mediaFolder;
    public String categoryMusicUrl;
    /** Trimmed, recorded and spoken files keep their source name; downloads are named by title only. */
    public boolean keepOriginalName;
    public boolean offlineMode;
    /** Set while the picker's tabs host the lists: "download more" then turns to the first tab. */
    public boolean fromPager;

    public AppConfig() {
        this.items = null;
        this.selectedIndex = 0;
        this.lastIndex = 0;
        this.trimName = "";
        this.minDuration = 0;
        this.maxDuration = 0;
        this.fadeDuration = 0;
        new ArrayList();
        this.savedJson = "";
        this.isStereo = false;
        this.enableFade = false;
        this.format = AudioFormat.MP3;
        this.isEditing = false;
        this.isPlaying = false;
        this.isSaved = false;
        this.autoSave = true;
        this.isMuted = false;
        this.isReady = false;
        this.showAds = true;
        this.showTutorial = false;
        this.showHints = false;
        this.showWatermark = false;
        this.isPremium = false;
        this.downloadDirPath = "";
        this.deviceId = "";
        this.sessionToken = "";
    }

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Returns the cached list when non-empty. Otherwise parses savedJson into at most one
     * AdsAdvertise and appends it; a null or empty savedJson leaves the list empty and retries on the
     * next call.
     */
    public final ArrayList getItems() {
        if (this.items != null && this.items.size() > 0) {
            return this.items;
        }

        String json = this.savedJson;
        if (this.items == null) {
            this.items = new ArrayList();
        }

        if (json != null && !json.isEmpty()) {
            if (this.gson == null) {
                // Built once on the first parse and reused afterwards.
                this.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
            }
            // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
            AdsAdvertise audioItem = this.gson.fromJson(json, AdsAdvertise.class);
            if (audioItem != null) {
                audioItem.toString();
                this.items.add(audioItem);
            }
        }

        return this.items;
    }

    /** The Gson of this config, built on first use. */
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return this.gson;
    }

    public final String getTrimName() {
        // A null or empty trimName falls back to the name resolved for "trim_audio".
        if (this.trimName != null && !this.trimName.isEmpty() && this.trimName.length() > 0) {
            return this.trimName;
        }
        return AppUtils.resolveName("trim_audio");
    }

}
