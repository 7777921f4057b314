package unnamed;

import android.graphics.Typeface;

/** One font of the editor's font panels: its typeface and where it comes from ("fonts/..." asset or a file). */
public final class FontEntry {
    public Typeface typeface;
    /**
     * FontPanelAdapter.select matches the selection against this path.
     */
    public String path;

    public String getFontUrl() {
        return path;
    }
}
