/*
 * Handles the font list response for a font category screen by making sure each listed font file
 * ends up in its own catalog folder under FontManager.fontBaseUrl. A font with a path-like file
 * name is rejected. One already saved is used as it is, and one found in the older
 * FontManager.fontCacheDir is copied over. Otherwise it is downloaded. Before the loop, the
 * fragment's family list is replaced, its font list emptied and its counters reset. Results are
 * reported through updatePercentage and onFontFamilyFinished. A detached screen or an empty
 * response only hides the progress dialog.
 */
package unnamed;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;

public final class FontListListener implements Response.Listener<FontDownloadResponse> {

    public final ObFontCategoryFragment fragment;

    public FontListListener(ObFontCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(FontDownloadResponse fontDownloadResponse) {

        // The fragment's lists are touched only while its activity is valid and the fragment is
        // added.
        if (ContextUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {

            // A missing data object, a null list and an empty list are all handled alike, by
            // hiding the dialog below.
            if (fontDownloadResponse.getData() != null &&
                    fontDownloadResponse.getData().getFontList() != null &&
                    fontDownloadResponse.getData().getFontList().size() > 0) {

                ArrayList<FontVariant> fontVariantArrayList = fontDownloadResponse.getData().getFontList();

                // fontFamilyList is replaced only when it exists; fontList is cleared
                // unconditionally, so it must not be null.
                if (fragment.fontFamilyList != null) {
                    fragment.fontFamilyList.clear();
                    fragment.fontFamilyList.addAll(fontVariantArrayList);
                }

                fragment.fontList.clear();

                fragment.completedCount = 0;
                fragment.failedCount = 0;
                // totalCount is the full list size, including fonts rejected below, which still
                // report through onFontFamilyFinished(false).
                fragment.totalCount = fontVariantArrayList.size();

                for (FontVariant fontVariant : fontVariantArrayList) {

                    int catalogId = fontVariant.getCatalogId();

                    String fontArray = fontVariant.getFontUrl();

                    String fontFileName = fontVariant.getFontFile();

                    // A rejected name ends this font's work at once; see isNotPlainFileName.
                    if (isNotPlainFileName(fontFileName)) {
                        Logger3.log(ObFontCategoryFragment.TAG, "Font File Name not usable : " + fontFileName);
                        fragment.onFontFamilyFinished(false);
                        continue;
                    }

                    // Without an apiHelper, no file work is done and nothing is reported for this
                    // font.
                    if (fragment.apiHelper != null) {

                        // Fonts are saved inside a cache folder per catalog id
                        String cacheFolderUrl = FontManager.fontBaseUrl + "/" + catalogId;

                        // The folder result is only logged; processing goes on whether or not the
                        // folder was created.
                        boolean isCacheFolderCreated = fragment.apiHelper.createFolder(cacheFolderUrl);

                        // Only spaces are percent-encoded, so "Open Sans.ttf" becomes
                        // "Open%20Sans.ttf"; every other character passes through unchanged.
                        String fontUrl = fontArray.replace(" ", "%20");

                        String fontSavedFilePath = cacheFolderUrl + "/" + fontFileName;

                        // A file already in the catalog folder skips the legacy lookup and the
                        // download.
                        boolean checkFontAlreadyExist = fragment.apiHelper.fileExists(fontSavedFilePath);

                        Logger3.log(ObFontCategoryFragment.TAG, "Font Cache Folder Path  : " + cacheFolderUrl + " IS CREATE : " + isCacheFolderCreated);
                        Logger3.log(ObFontCategoryFragment.TAG, "Font URL : " + fontUrl);
                        Logger3.log(ObFontCategoryFragment.TAG, "Font File Name : " + fontFileName);
                        Logger3.log(ObFontCategoryFragment.TAG, "Saved File Exist ? " + checkFontAlreadyExist);

                        if (!checkFontAlreadyExist) {

                            // So download font and save inside cache folder

                            // First check whether the legacy font folder exists

                            boolean isLegacyFileFolderExist = fragment.apiHelper.folderExists(FontManager.fontCacheDir);

                            // The legacy file is looked for only when that folder exists;
                            // otherwise the font is downloaded directly.
                            if (isLegacyFileFolderExist) {

                                // Legacy file path
                                String legacyFont = FontManager.fontCacheDir + "/" + fontFileName;

                                boolean checkLegacyFontExist = fragment.apiHelper.fileExists(legacyFont);

                                if (checkLegacyFontExist) {

                                    // Copy file to destination

                                    String legacyFile = FontManager.fontCacheDir + "/" + fontFileName;

                                    String copyFileDestPath = cacheFolderUrl + "/" + fontFileName;

                                    // The legacy file is deleted only after copyFile reports
                                    // success, and the result of the delete is ignored.
                                    boolean isCopySuccess = fragment.apiHelper.copyFile(legacyFile, copyFileDestPath);

                                    if (isCopySuccess) {
                                        new File(legacyFile).delete();
                                    }


                                    String path = cacheFolderUrl + "/" + fontFileName;

                                    // Now check again new fonts exist after move
                                    boolean movedFileExist = fragment.apiHelper.fileExists(path);

                                    // Success is judged by checking the destination again, not by
                                    // copyFile's return value.
                                    if (movedFileExist) {
                                        Logger3.log(ObFontCategoryFragment.TAG, "Moved File Exist ? " + movedFileExist);
                                        fragment.updatePercentage(100);
                                        fragment.onFontFamilyFinished(true);
                                        fragment.fontList.add(FileUriUtils.toFileUri(FontManager.fontCacheDir + "/" + fontFileName));
                                    } else {
                                        Logger3.log(ObFontCategoryFragment.TAG, "Moved File Exist ? " + movedFileExist);

                                        // Move failed, so download and save inside cache folder
                                        DownloadTask downloadRequestBuilder2 = Logger3.download(fontUrl, FontManager.fontBaseUrl + "/" + catalogId, fontFileName).buildRequest();
                                        // Each download gets start, pause and cancel handlers, a
                                        // progress listener bound to the fragment, and a SizedTask
                                        // holding the catalog folder and file name; this wiring is
                                        // the same in all three download branches.
                                        downloadRequestBuilder2.startListener = new GenericHandler(23);
                                        downloadRequestBuilder2.pauseListener = new GenericHandler(22);
                                        downloadRequestBuilder2.cancelListener = new GenericHandler(21);

                                        downloadRequestBuilder2.progressListener = new ShapeSelectListener(fragment, 24);

                                        downloadRequestBuilder2.start(new SizedTask(fragment, 25, FontManager.fontBaseUrl + "/" + catalogId, fontFileName));
                                    }
                                } else {
                                    //file loc not exists
                                    // So now we have to download and save inside cache folder
                                    DownloadTask downloadRequestBuilder1 = Logger3.download(fontUrl, FontManager.fontBaseUrl + "/" + catalogId, fontFileName).buildRequest();
                                    downloadRequestBuilder1.startListener = new GenericHandler(23);
                                    downloadRequestBuilder1.pauseListener = new GenericHandler(22);
                                    downloadRequestBuilder1.cancelListener = new GenericHandler(21);

                                    downloadRequestBuilder1.progressListener = new ShapeSelectListener(fragment, 24);

                                    downloadRequestBuilder1.start(new SizedTask(fragment, 25, FontManager.fontBaseUrl + "/" + catalogId, fontFileName));

                                }

                            } else {

                                //file loc not exists
                                // So now we have to download and save inside cache folder
                                DownloadTask downloadRequestBuilder = Logger3.download(fontUrl, FontManager.fontBaseUrl + "/" + catalogId, fontFileName).buildRequest();
                                downloadRequestBuilder.startListener = new GenericHandler(23);
                                downloadRequestBuilder.pauseListener = new GenericHandler(22);
                                downloadRequestBuilder.cancelListener = new GenericHandler(21);

                                downloadRequestBuilder.progressListener = new ShapeSelectListener(fragment, 24);

                                downloadRequestBuilder.start(new SizedTask(fragment, 25, FontManager.fontBaseUrl + "/" + catalogId, fontFileName));


                            }


                        } else {

                            // Load existing

                            String fontPath = FileUriUtils.toFileUri(FontManager.fontBaseUrl + "/" + catalogId + "/" + fontFileName);

                            Logger3.log(ObFontCategoryFragment.TAG, " Font Already Exist " + fontPath);

                            // An existing file counts as complete: progress goes to 100 and the
                            // family is reported finished, while its URI is only logged.
                            fragment.updatePercentage(100);
                            fragment.onFontFamilyFinished(true);
                        }
                    }

                }

            } else {
                // Reached when the response has no fonts.
                fragment.hideDownloadingProgressDialog(true);
            }
        } else {
            // Reached when the activity is not valid or the fragment is not added.
            fragment.hideDownloadingProgressDialog(true);
        }
    }

    /**
     * Returns true for names that are not a single bare file name: empty, ".", "..", or any name
     * containing a separator. For example, "a/b.ttf" gives getName() "b.ttf", which differs, so it
     * is rejected. A null name returns false.
     */
    private static boolean isNotPlainFileName(String name) {
        if (name == null) {
            return false;
        }
        return name.isEmpty() || name.equals(".") || name.equals("..")
                || !name.equals(new File(name).getName());
    }
}
