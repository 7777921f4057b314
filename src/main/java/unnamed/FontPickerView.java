package unnamed;

/**
 * Told by FontManager.downloadFonts when a template's fonts are all in the font cache, or why not.
 */
public interface FontPickerView {
    /**
     * Every font of the template is in the cache.
     */
    void onFontDownloadCompleted();

    /**
     * error says why the fonts could not all be cached.
     */
    void onFontDownloadFailed(String error);
}
