/*
 * Handles a server response that lists deleted fonts. It saves the response's sync time in shared
 * preferences, deletes the matching downloaded font files from local storage, and prunes those
 * fonts from the font-list JSON that PremiumManager stores. Deleted catalogs are matched to stored
 * catalogs by catalog id, and their fonts by font id. When a deleted catalog has no stored
 * counterpart, its fonts are matched by file name inside the misc catalog instead. Only fonts
 * whose file was actually deleted are collected, and the stored JSON is rewritten only when that
 * collection is non-empty.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DeletedFontResponseListener implements Response.Listener {
    public final FontManager fontManager;

    public DeletedFontResponseListener(FontManager fontManager) {
        this.fontManager = fontManager;
    }

    @Override
    public void onResponse(Object response) {

        // The cast assumes the request was built to yield a DataResponse3; a response of any other
        // type throws ClassCastException here.
        DataResponse3 obData = (DataResponse3) response;
        FontManager manager = this.fontManager;

        // Nothing happens, not even the sync-time update, unless the context is usable and the
        // response carries a non-empty last sync time.
        if (ContextUtils.isValidContext(manager.context)
                && obData != null
                && obData.getData() != null
                && obData.getData().getLastSyncTime() != null
                && !obData.getData().getLastSyncTime().isEmpty()) {

            // The sync time is committed before any deletion is tried, so it is stored even when
            // no font later matches or a file delete fails.
            PremiumManager sessionManager = PremiumManager.getInstance();
            String syncTime = obData.getData().getLastSyncTime();
            Logger3.error("ObFontSessionManager", "FontListJson changed to: " + syncTime);
            ((SharedPreferences.Editor) sessionManager.editor).putString("ob_deleted_font_sync_time", syncTime);
            ((SharedPreferences.Editor) sessionManager.editor).commit();

            // DELETE FONT FROM STORED CAT AND LOCAL STORAGE
            if (obData.getData() != null
                    && obData.getData().getResults() != null
                    && obData.getData().getResults().size() > 0) {


                // Each entry is a deleted catalog with its own list of deleted fonts; the size
                // check above guarantees at least one entry.
                final ArrayList<FontCatalog> deletedFont = obData.getData().getResults();

                Logger3.error("ObFontConfigManager", "deleteFont: CALLED");

                // Collects the server-side font entries, not the stored ones, whose local file was
                // deleted; the removal pass at the end matches stored fonts against these by id or
                // file name.
                ArrayList<FontVariant> deletedFontStorageId = new ArrayList();

                String fontFamilyJson = PremiumManager.getInstance().getFontListJson();
                // The stored catalog list is parsed once and edited in place; if parsing yields
                // null, control falls to the final else branch, which only logs.
                FontResponse obFontCategoriesResponse =
                        manager.getGson()
                                .fromJson(fontFamilyJson, FontResponse.class);


                // Created here when absent so that cacheStorage is non-null for the file-existence
                // checks below.
                if (manager.cacheStorage == null) {
                    manager.cacheStorage = new ActivityHelper(manager.context);
                }


                // check is both font list found deleted storage id
                if (deletedFont != null && deletedFont.size() > 0
                        && obFontCategoriesResponse != null
                        && obFontCategoriesResponse.getData() != null
                        && obFontCategoriesResponse.getData().getFontFamily() != null
                        && FontListUtils.getFontFamilySize(obFontCategoriesResponse) > 0) {

                    Logger3.error("ObFontConfigManager", "deleteFont: total deleted Font : " + deletedFont.size());

                    // TOTAL DELETED FONT LIST FOR LOOP
                    for (int deletedFontIndex = 0; deletedFontIndex < deletedFont.size(); deletedFontIndex++) {

                        int deletedCat = deletedFont.get(deletedFontIndex).getCatalogId();

                        if (deletedFont.get(deletedFontIndex).getFontList() != null
                                && deletedFont.get(deletedFontIndex).getFontList().size() > 0) {


                            boolean deleteStoredIdMatchFound = false;
                            // Position of the misc catalog in the stored list, or -1 when absent.
                            // It is found during the same full scan over every stored catalog, so
                            // the fallback below can use it wherever that catalog sits.
                            int miscFontIndex = -1;
                            for (int catPosition = 0; catPosition < FontListUtils.getFontFamilySize(obFontCategoriesResponse); catPosition++) {

                                int storedCat =
                                        FontListUtils.getFontFamilyItem(obFontCategoriesResponse, catPosition)
                                                .getCatalogId();


                                // catalog id of the misc fonts
                                if (storedCat == 17122018) {
                                    miscFontIndex = catPosition;
                                }

                                // The scan does not stop at a match, so several stored catalogs
                                // with the same id would each be processed.
                                if (deletedCat == storedCat) {

                                    for (int deletedFontListIndex = 0; deletedFontListIndex < deletedFont.get(deletedFontIndex).getFontList().size(); deletedFontListIndex++) {

                                        // Deleted fonts with a null id are skipped because
                                        // matching in this branch is by font id.
                                        if (deletedFont.get(deletedFontIndex).getFontList().get(deletedFontListIndex) != null
                                                && deletedFont.get(deletedFontIndex).getFontList().get(deletedFontListIndex).getFontId() != null) {


                                            int deletedFontId =
                                                    deletedFont.get(deletedFontIndex)
                                                            .getFontList()
                                                            .get(deletedFontListIndex)
                                                            .getFontId();


                                            // Only stored fonts with an id and a non-empty URL are
                                            // candidates, since the URL is the local file location
                                            // that gets deleted.
                                            for (int storedFontIndex = 0;
                                                 storedFontIndex
                                                         < FontListUtils.getFontFamilyItem(
                                                        obFontCategoriesResponse,
                                                        catPosition)
                                                        .getFontList()
                                                        .size();
                                                 storedFontIndex++) {


                                                if (FontListUtils.getFontFamilyItem(
                                                        obFontCategoriesResponse,
                                                        catPosition)
                                                        .getFontList()
                                                        .get(storedFontIndex)
                                                        != null
                                                        && FontListUtils.getFontFamilyItem(
                                                        obFontCategoriesResponse,
                                                        catPosition)
                                                        .getFontList()
                                                        .get(storedFontIndex)
                                                        .getFontId()
                                                        != null

                                                        && FontListUtils.getFontFamilyItem(
                                                        obFontCategoriesResponse,
                                                        catPosition)
                                                        .getFontList()
                                                        .get(storedFontIndex)
                                                        .getFontUrl()
                                                        != null
                                                        && !FontListUtils.getFontFamilyItem(
                                                        obFontCategoriesResponse,
                                                        catPosition)
                                                        .getFontList()
                                                        .get(storedFontIndex)
                                                        .getFontUrl()
                                                        .isEmpty()) {

                                                    // Ids are compared as unboxed ints; for example, a
                                                    // deleted font id of 12 matches the stored font
                                                    // whose getFontId returns 12.
                                                    int storedFontId =
                                                            FontListUtils.getFontFamilyItem(
                                                                    obFontCategoriesResponse,
                                                                    catPosition)
                                                                    .getFontList()
                                                                    .get(storedFontIndex)
                                                                    .getFontId();

                                                    String storedFontPath =
                                                            FontListUtils.getFontFamilyItem(
                                                                    obFontCategoriesResponse,
                                                                    catPosition)
                                                                    .getFontList()
                                                                    .get(storedFontIndex)
                                                                    .getFontUrl();


                                                    // Check is difference font id same to stored font id
                                                    if (deletedFontId == storedFontId) {

                                                        Logger3.debug("ObFontConfigManager", "deleteFont ID & storedFont ID is MATCH ! ");

                                                        // font is deleted already or not exist in locally
                                                        if (manager.cacheStorage == null
                                                                || !ActivityHelper.fileExists(
                                                                storedFontPath.replace("file://", ""))) {

                                                            // A missing file ends the search for this deleted
                                                            // font without recording it, so that font stays in
                                                            // the stored JSON.
                                                            Logger3.error("ObFontConfigManager", "deleteFont: FONT NOT EXIST URL : " + storedFontPath);
                                                            break;
                                                        }

                                                        // The result of delete is only logged; the font is
                                                        // recorded as deleted whether the call returned true
                                                        // or false.
                                                        boolean deleted =
                                                                new File(storedFontPath.replace("file://", "")).delete();
                                                        Logger3.debug("ObFontConfigManager", "deleteFont: FONT DELETED SUCCESSFULLY : " + deleted);

                                                        deletedFontStorageId.add(deletedFont.get(deletedFontIndex).getFontList().get(deletedFontListIndex));

                                                        // The search stops at the first stored font with the
                                                        // same id; the JSON pass later still removes every
                                                        // font sharing that id.
                                                        break;
                                                    }

                                                } else {

                                                    Logger3.debug("ObFontConfigManager", "deleteFont: WE FOND SOME FONT WITHOUT ID OR NULL IN STORED CATALOG FONTS WHILE CHECK DELETED FONT ID : " + deletedFontId);
                                                }
                                            }

                                        } else {

                                            Logger3.debug("ObFontConfigManager", "deleteFont: SKIP FONT BECAUSE FONT OR ID IS EMPTY OR NULL");
                                        }
                                    }

                                    // Set once a catalog id matches, even if none of its fonts
                                    // matched or were deleted, and this suppresses the misc
                                    // fallback below.
                                    deleteStoredIdMatchFound = true;
                                }
                            }

                            // Example: a deleted catalog with id 9 and no stored catalog 9. Each
                            // of its fonts is looked up in the misc catalog by font file name and,
                            // when found with an existing file, is deleted and recorded the same
                            // way as above.
                            if (!deleteStoredIdMatchFound) {

                                Logger3.error("ObFontConfigManager", "deleteFont: DELETED CATALOG ID IS NOT EXIST IN STORE JSON");
                                Logger3.error("ObFontConfigManager", "deleteFont: START FINDING FONTS IN TEMP FOLDER");


                                for (int deletedFontListIndex = 0; deletedFontListIndex < deletedFont.get(deletedFontIndex).getFontList().size(); deletedFontListIndex++) {

                                    // The id check still applies here even though matching below
                                    // uses the file name, so fonts without an id are skipped in
                                    // the fallback too.
                                    if (deletedFont.get(deletedFontIndex).getFontList().get(deletedFontListIndex) != null
                                            && deletedFont.get(deletedFontIndex).getFontList().get(deletedFontListIndex).getFontId() != null) {

                                        // This name may be null; equals is called on the stored
                                        // name, which is checked to be non-empty, so a null
                                        // deleted name simply never matches.
                                        String deletedFontPackage =
                                                deletedFont.get(deletedFontIndex)
                                                        .getFontList()
                                                        .get(deletedFontListIndex)
                                                        .getFontFile();


                                        // Without a misc catalog there is nothing to search, and
                                        // the deleted font is only logged.
                                        if (miscFontIndex != -1) {

                                            for (int storedFontIndex = 0;
                                                 storedFontIndex < FontListUtils.getFontFamilyItem(
                                                        obFontCategoriesResponse, miscFontIndex).getFontList().size();
                                                 storedFontIndex++) {


                                                // A stored misc font needs both a non-empty file
                                                // name to match on and a non-empty URL to locate the
                                                // file to delete.
                                                if (FontListUtils.getFontFamilyItem(obFontCategoriesResponse, miscFontIndex).getFontList().get(storedFontIndex) != null
                                                        && FontListUtils.getFontFamilyItem
                                                                (obFontCategoriesResponse,miscFontIndex)
                                                                .getFontList().get(storedFontIndex).getFontFile() != null
                                                        && !FontListUtils.getFontFamilyItem(obFontCategoriesResponse
                                                        ,miscFontIndex).getFontList()
                                                        .get(storedFontIndex).getFontFile().isEmpty()


                                                        && FontListUtils.getFontFamilyItem(obFontCategoriesResponse
                                                        ,miscFontIndex)
                                                        .getFontList().get(storedFontIndex).getFontUrl() != null
                                                        && !FontListUtils.getFontFamilyItem(obFontCategoriesResponse
                                                        ,miscFontIndex)
                                                        .getFontList().get(storedFontIndex).getFontUrl().isEmpty()) {

                                                    String storedFontPackage =
                                                            FontListUtils.getFontFamilyItem(obFontCategoriesResponse
                                                                    , miscFontIndex)
                                                                    .getFontList()
                                                                    .get(storedFontIndex)
                                                                    .getFontFile();

                                                    String storedFontPath =
                                                            FontListUtils.getFontFamilyItem(obFontCategoriesResponse
                                                                    , miscFontIndex)
                                                                    .getFontList()
                                                                    .get(storedFontIndex)
                                                                    .getFontUrl();


                                                    if (storedFontPackage.equals(deletedFontPackage)) {


                                                        Logger3.debug("ObFontConfigManager", "deleteFontFileName & storedFontFileName is MATCH ! ");

                                                        // font is deleted already
                                                        // font is not exist in locally
                                                        if (manager.cacheStorage == null
                                                                || !ActivityHelper.fileExists(storedFontPath.replace("file://", ""))) {

                                                            Logger3.error("ObFontConfigManager", "deleteFont: FONT NOT EXIST URL : " + storedFontPath);
                                                            // As in the id branch, a missing file ends the
                                                            // search without recording the font.
                                                            break;
                                                        }

                                                        boolean deleted = new File(storedFontPath.replace("file://", "")).delete();

                                                        Logger3.debug("ObFontConfigManager", "deleteFont: FONT DELETED SUCCESSFULLY : " + deleted);
                                                        deletedFontStorageId.add(deletedFont.get(deletedFontIndex).getFontList().get(deletedFontListIndex));

                                                        break;
                                                    }

                                                } else {

                                                    Logger3.debug("ObFontConfigManager", "deleteFont: WE FOUND SOME FONT WITHOUT ID OR NULL IN STORED MISC CATALOG FONTS WHILE CHECK DELETED FONT ID : " + deletedFontPackage);
                                                }
                                            }
                                        } else {

                                            Logger3.debug("ObFontConfigManager", "deleteFont: MISC FONT NOT EXIST IN STORED JSON");
                                        }

                                    } else {

                                        Logger3.debug("ObFontConfigManager", "deleteFont: SKIP FONT BECAUSE FONT OR ID IS EMPTY OR NULL");
                                    }
                                }
                            }

                        } else {

                            Logger3.debug("ObFontConfigManager", "deleteFont: DELETED CATALOG IS EMPTY OR NULL");
                        }
                    }


                    // REMOVE FONT FROM STORED CAT JSON AND SHARED PREF
                    if (deletedFontStorageId.size() > 0) {

                        // Runs only after at least one file was deleted. Each recorded font is
                        // removed from every stored catalog where the id, or failing that the file
                        // name, matches, and the pruned response is then written back as the
                        // stored font-list JSON.
                        for (FontVariant deletedTempFont : deletedFontStorageId) {

                            if (deletedTempFont != null) {
                                // Iterators are used so that entries can be removed while walking
                                // both lists without a ConcurrentModificationException.
                                Iterator<FontCatalog> iterator =
                                        obFontCategoriesResponse.getData().getFontFamily().iterator();
                                while (iterator.hasNext()) {
                                    FontCatalog fontFamily = iterator.next();
                                    Iterator<FontVariant> fontListIterator = fontFamily.getFontList().iterator();

                                    while (fontListIterator.hasNext()) {
                                        FontVariant font = fontListIterator.next();
                                        // The id match is tried first; a font with a different or
                                        // missing id is still removed when its file name equals
                                        // the recorded font's file name.
                                        if (font != null && font.getFontId() != null && deletedTempFont.getFontId() != null
                                                && deletedTempFont.getFontId().equals(font.getFontId())) {

                                            Logger3.error("ObFontConfigManager", "deleteFont: FONT REMOVE FROM JSON " + deletedTempFont.toString());
                                            fontListIterator.remove();
                                            // Every catalog that loses a font gets
                                            // setCorruptedCatalog(true), and that flag is saved
                                            // with the rewritten JSON.
                                            fontFamily.setCorruptedCatalog(true);

                                        } else if (font != null && font.getFontFile() != null && deletedTempFont.getFontFile() != null
                                                && deletedTempFont.getFontFile().equals(font.getFontFile())) {

                                            Logger3.error("ObFontConfigManager", "deleteFont: FONT REMOVE FROM JSON " + deletedTempFont.toString());
                                            fontListIterator.remove();
                                            fontFamily.setCorruptedCatalog(true);
                                        }
                                    }

                                    // remove the family once it has no fonts left
                                    if (fontFamily.getFontList().size() == 0) {
                                        // Example: a catalog whose only font was removed is
                                        // dropped entirely, while one that still holds another
                                        // font stays, with its flag set.
                                        Logger3.error("ObFontConfigManager", "deleteFont: FONT FAMILY REMOVE FROM JSON " + fontFamily.toString());
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        // UPDATE FONT LIST JSON IN SHARED PREF
                        PremiumManager.getInstance().setFontListJson(manager.getGson().toJson(obFontCategoriesResponse));
                    }

                } else {
                    // Reached when the stored JSON did not parse or has no catalogs; the deleted
                    // entries are ignored, but the sync time above has already been saved.
                    Logger3.error("ObFontConfigManager", " obFontCategoryResponse OR obFontFamilies may be null or empty.");
                }
            }
        }
    }
}
