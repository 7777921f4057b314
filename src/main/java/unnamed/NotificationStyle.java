package unnamed;

import android.os.Bundle;

/**
 * A style applied to a notification builder: big content title and optional summary text.
 */
public abstract class NotificationStyle {
    public CharSequence bigContentTitle;
    public CharSequence summaryText;
    public boolean summaryTextSet;

    public abstract void apply(ImageLoader2 builderHolder);

    public String getStyleName() {
        // null means the style has no name.
        return null;
    }

    /**
     * Reads the title and, when present, the summary from a notification's extras.
     */
    public void restoreState(Bundle bundle) {
        // summaryTextSet is true whenever the key is present, even with a null value.
        if (bundle.containsKey("android.summaryText")) {
            summaryText = bundle.getCharSequence("android.summaryText");
            summaryTextSet = true;
        }
        // The title is always read; a missing key gives null.
        bigContentTitle = bundle.getCharSequence("android.title.big");
    }
}
