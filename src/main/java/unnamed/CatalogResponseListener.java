/*
 * Handles a font catalog response for a FreeFontFragment. It stops the refresh spinner, merges
 * unseen catalog entries into the fragment's font list by catalog id, and tells the adapter about
 * the appended range. It then picks the shown state from the list size. Everything after stopping
 * the spinner runs only while the fragment's activity is valid and the fragment is added.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class CatalogResponseListener implements Response.Listener<FontResponse> {

    public final FreeFontFragment fragment;

    public CatalogResponseListener(FreeFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(FontResponse response) {
        FontCategoryAdapter fontCategoryAdapter;
        int newCount;
        int insertedCount = 0;
        FreeFontFragment fragment = this.fragment;
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }

        // Skips all list and state work when the fragment is detached or its activity is gone; the
        // spinner was already stopped above.
        if (ContextUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
            if (response.getData() != null && response.getData().getFontFamily() != null && FontListUtils.getFontFamilySize(response) > 0) {
                Logger3.printLog(FreeFontFragment.TAG, "Data found");
                ArrayList<FontCatalog> newFonts = response.getData().getFontFamily();
                // Snapshot of the list taken before merging, so entries appended in this loop are
                // never compared against; two entries with the same id in one response are both
                // added.
                ArrayList<FontCatalog> existingFonts = new ArrayList<>();
                existingFonts.addAll(fragment.fontList);
                Logger3.printLog(FreeFontFragment.TAG, "CatalogDetailList size: " + fragment.fontList.size());
                Iterator<FontCatalog> it = newFonts.iterator();
                while (it.hasNext()) {
                    FontCatalog incomingFont = it.next();
                    int incomingId = incomingFont.getCatalogId();
                    boolean alreadyExists = false;
                    Iterator<FontCatalog> it2 = existingFonts.iterator();
                    while (it2.hasNext()) {
                        FontCatalog existingFont = it2.next();
                        // Null entries in the snapshot are skipped, and the scan goes on past a
                        // match, so each incoming font costs a full pass over the snapshot.
                        if (existingFont != null) {
                            if (existingFont.getCatalogId() == incomingId) {
                                alreadyExists = true;
                            }
                        }
                    }
                    if (!alreadyExists) {
                        fragment.fontList.add(incomingFont);
                        insertedCount++;
                    }
                }
                if (insertedCount > 0 && (fontCategoryAdapter = fragment.adapter) != null) {
                    newCount = fontCategoryAdapter.items.size();
                    // The range starts at the adapter's item count minus the inserted count: with
                    // 10 items after 3 were appended, positions 7 to 9 are reported.
                    fontCategoryAdapter.notifyItemRangeInserted(newCount - insertedCount, insertedCount);
                    Logger3.printLog(FreeFontFragment.TAG, " runLayoutAnimation ");
                    View recyclerView = fragment.recyclerView;
                    boolean runAnimation = true;
                    if (recyclerView == null) {
                        runAnimation = false;
                    }
                    if (runAnimation) {
                        // The context is fetched but not used further.
                        recyclerView.getContext();
                    }
                }
            } 
            // Runs whether or not the response carried data, so a response without font families
            // still updates the shown state.
            if (fragment.fontList != null && fragment.fontList.size() > 0) {
                FreeFontFragment.showErrorState(fragment);
                FreeFontFragment.showEmptyState(fragment);
            } else {
                Logger3.printWarning(FreeFontFragment.TAG, "Empty list");
                ArrayList<FontCatalog> currentFonts = fragment.fontList;
                // A null list returns with no state change; only an existing empty list gets the
                // empty state.
                if (currentFonts == null || currentFonts.size() != 0) {
                    return;
                }
                FreeFontFragment.showEmptyState(fragment);
            }
        }
    }
}
