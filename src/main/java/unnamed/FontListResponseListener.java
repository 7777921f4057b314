/*
 * Handles the font-list reply of a Volley request for FreeFontFragment. If the fragment is gone or
 * the list is empty, it closes the progress dialog and stops. Otherwise it resets the fragment's
 * shared lists and counters, then handles each font in turn. A font file already in its catalog
 * folder counts as done, and a copy in the cache folder is moved there. Any other font is
 * downloaded, with listeners that report progress and completion back to the fragment. The
 * counters are reset before any download starts because those listeners update them.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;

public final class FontListResponseListener implements Response.Listener {
    public final FreeFontFragment fragment;

    public FontListResponseListener(FreeFontFragment freeFontFragment) {
        this.fragment = freeFontFragment;
    }

    @Override
    public final void onResponse(Object response) {
        FontDownloadResponse fontListResponse = (FontDownloadResponse) response;
        String tag = FreeFontFragment.TAG;
        String message = "Response:" + fontListResponse.toString();
        if (FontManager.getInstance().loggingEnabled) {
            Log.println(3, tag, message);
        }
        FreeFontFragment fragment = this.fragment;
        // Both the host activity and the attached state are checked, so a reply arriving after the
        // screen closes only hides the dialog.
        if (!ContextUtils.isActivityAlive(fragment.activity) || !fragment.isAdded()) {
            fragment.hideDownloadingProgressDialog(true);
        } else if (fontListResponse.getData() == null || fontListResponse.getData().getFontList() == null || fontListResponse.getData().getFontList().size() <= 0) {
            fragment.hideDownloadingProgressDialog(true);
        } else {
            ArrayList<FontVariant> fontList = fontListResponse.getData().getFontList();
            ArrayList pendingList = fragment.pendingList;
            if (pendingList != null) {
                pendingList.clear();
                // The pending list is refilled only when it exists; tempList is cleared
                // unconditionally.
                fragment.pendingList.addAll(fontList);
            }
            fragment.tempList.clear();
            fragment.completedCount = 0;
            fragment.finishedCount = 0;
            // totalCount is the number of fonts in this reply, e.g. 3.
            fragment.totalCount = fontList.size();
            for (FontVariant fontItem : fontList) {
                int catalogId = fontItem.getCatalogId();
                String fontUrl = fontItem.getFontUrl();
                String fontFile = fontItem.getFontFile();
                // Without a helper no font is handled, so nothing is reported for any font.
                if (fragment.helper != null) {
                    // Only spaces are escaped in the URL, e.g. "Open Sans.ttf" becomes
                    // "Open%20Sans.ttf".
                    String encodedUrl = fontUrl.replace(" ", "%20");
                    // Each catalog gets its own folder under the font base path, e.g. <base>/42.
                    String folderPath = FontManager.fontBaseUrl + "/" + catalogId;
                    boolean IS_CREATE = ActivityHelper.createFolder(folderPath);
                    boolean IS_FILE_EXISTS = ActivityHelper.fileExists(folderPath + "/" + fontFile);
                    Logger3.log(FreeFontFragment.TAG, "Font Cache Folder Path  : " + folderPath + " IS CREATE : " + IS_CREATE);
                    Logger3.log(FreeFontFragment.TAG, "Font URL : " + encodedUrl);
                    Logger3.log(FreeFontFragment.TAG, "Font File Name : " + fontFile);
                    Logger3.log(FreeFontFragment.TAG, "Saved File Exist ? " + IS_FILE_EXISTS);
                    if (!IS_FILE_EXISTS) {
                        // Reuse a copy left in the cache folder before downloading again
                        if (ActivityHelper.folderExists(FontManager.fontCacheDir) && ActivityHelper.fileExists(FontManager.fontCacheDir + "/" + fontFile)) {
                            String fromFolder = FontManager.fontCacheDir + "/" + fontFile;
                            String toFolder = folderPath + "/" + fontFile;
                            // The cache copy is deleted only when the move reports success.
                            if (ActivityHelper.moveFile(fromFolder, toFolder)) {
                                new File(fromFolder).delete();
                            }
                            boolean IS_MOVED_FILE_EXISTS = ActivityHelper.fileExists(folderPath + "/" + fontFile);
                            if (IS_MOVED_FILE_EXISTS) {
                                Logger3.log(FreeFontFragment.TAG, "Moved File Exist ? " + IS_MOVED_FILE_EXISTS);
                                // A moved file is reported as a finished download at 100 percent,
                                // and its cache path is added to tempList.
                                fragment.updatePercentage(100);
                                fragment.onFontFileDownloaded(true);
                                fragment.tempList.add(FileUriUtils.toFileUri(FontManager.fontCacheDir + "/" + fontFile));
                                continue;
                            }
                            Logger3.log(FreeFontFragment.TAG, "Moved File Exist ? " + IS_MOVED_FILE_EXISTS);
                        }
                        // Downloads into the catalog folder under the font's file name; completion
                        // reaches the fragment through AnimationContext with that folder and name.
                        DownloadTask build = Logger3.newDownloadTask(encodedUrl, folderPath, fontFile).buildRequest();
                        build.startListener = new GenericHandler(19);
                        build.pauseListener = new GenericHandler(18);
                        build.cancelListener = new GenericHandler(17);
                        build.progressListener = new ShapeSelectListener(fragment, 23);
                        build.start(new AnimationContext(fragment, 24, folderPath, fontFile));
                        continue;
                    }
                    // A file already in place is reported as done at 100 percent but is not added
                    // to tempList.
                    String uri = FileUriUtils.toFileUri(folderPath + "/" + fontFile);
                    Logger3.log(FreeFontFragment.TAG, " Font Already Exist " + uri);
                    fragment.updatePercentage(100);
                    fragment.onFontFileDownloaded(true);
                }
            }
        }
    }
}
