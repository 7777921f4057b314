/*
 * Volley success listener for a FontSearchFragment font-list request. A non-empty list goes on to
 * downloadFontFiles, and every other outcome ends the download through finishDownload(true).
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

public final class FontResponseListener implements Response.Listener {
    public final FontSearchFragment owner;

    public FontResponseListener(FontSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast throws ClassCastException if the request was built for another response type.
        FontDownloadResponse fontListResponse = (FontDownloadResponse) response;
        String fontListResponseTag = FontSearchFragment.getLogTag();
        String message = "Response:" + fontListResponse.toString();
        if (FontManager.getInstance().loggingEnabled) {
            // Priority 3 is Log.DEBUG; the response is logged only when FontManager logging is on.
            Log.println(3, fontListResponseTag, message);
        }
        FontSearchFragment fragment = this.owner;
        // The activity is checked before isAdded, and a failure of either check falls through to
        // finishDownload(true).
        if (ContextUtils.isValidContext(fragment.activity)) {
            if (fragment.isAdded()) {
                if (fontListResponse.getData() != null && fontListResponse.getData().getFontList() != null && fontListResponse.getData().getFontList().size() > 0) {
                    FontSearchFragment.downloadFontFiles(fragment, fontListResponse.getData().getFontList());
                    return;
                } else {
                    fragment.finishDownload(true);
                    return;
                }
            }
            fragment.finishDownload(true);
            return;
        }
        fragment.finishDownload(true);
    }
}
