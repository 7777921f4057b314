/*
 * Handles a Volley catalog response for an AudioCategoryFragment by hiding the progress and error
 * views and appending the received catalog items to the fragment's catalogIds list. It then shows
 * either the recycler or the empty view and refreshes the adapter. Incoming items are matched by
 * catalog id, and any id already in the list is skipped. Nothing happens when catalogIds is null
 * or the fragment is not added.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CatalogListResponseListener implements Response.Listener {

    public final AudioCategoryFragment fragment;

    public CatalogListResponseListener(AudioCategoryFragment audioCategoryFragment) {
        fragment = audioCategoryFragment;
    }

    public final void onResponse(Object object) {
        AudioCatalogResponse catalogResponse = (AudioCatalogResponse) object;
        Objects.toString(catalogResponse.getResponse());
        AudioCategoryFragment audioCategoryFragment2 = fragment;
        if (audioCategoryFragment2.catalogIds != null && audioCategoryFragment2.isAdded()) {
            View progressIndicator = audioCategoryFragment2.progressIndicator;
            if (progressIndicator != null) {
                progressIndicator.setVisibility(8);
            }
            audioCategoryFragment2.errorView.setVisibility(8);
            // If the response or its list is null, only the progress and error views are hidden,
            // and the list and adapter stay untouched.
            if (catalogResponse.getResponse() != null && catalogResponse.getResponse().getCatelogList() != null) {
                ArrayList<DownloadCatalogItem> catelogList = catalogResponse.getResponse().getCatelogList();
                ArrayList<DownloadCatalogItem> arrayList = new ArrayList<>();
                ArrayList<DownloadCatalogItem> arrayList2 = audioCategoryFragment2.catalogIds;
                // When nothing is held yet, every incoming item is taken without any id check.
                if (arrayList2.size() == 0) {
                    arrayList.clear();
                    arrayList.addAll(catelogList);
                } else if (!(catelogList == null || catelogList.size() == 0)) {
                    // Each incoming id is compared only against the existing list, not against the
                    // new items, because catalogIds grows only after this loop. For example,
                    // existing ids [3, 5] and incoming [5, 7] append only 7, giving [3, 5, 7].
                    for (DownloadCatalogItem downloadCatalogItem2 : catelogList) {
                        int intValue = downloadCatalogItem2.getCatalogId();
                        downloadCatalogItem2.toString();
                        DebugLog.trace();
                        Iterator<DownloadCatalogItem> it = arrayList2.iterator();
                        boolean z = false;
                        while (true) {
                            if (it.hasNext()) {
                                DownloadCatalogItem next = it.next();
                                // Null entries and entries with a null id never count as a match.
                                if (!(next == null || next.getCatalogId() == null || next.getCatalogId().intValue() != intValue)) {
                                    z = true;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!z) {
                            arrayList.add(downloadCatalogItem2);
                        }
                    }
                }
                ArrayList<DownloadCatalogItem> arrayList3 = new ArrayList<>(arrayList);
                arrayList3.toString();
                arrayList2.addAll(arrayList3);
                // catalogIds has already been extended at this point, so a missing recyclerView
                // skips only the view updates.
                if (audioCategoryFragment2.recyclerView == null) {
                    return;
                }
                if (arrayList2.size() == 0) {
                    int size = arrayList2.size();
                    DebugLog.trace();
                    audioCategoryFragment2.recyclerView.setVisibility(8);
                    audioCategoryFragment2.emptyView.setVisibility(0);
                    return;
                }
                audioCategoryFragment2.recyclerView.setVisibility(0);
                audioCategoryFragment2.emptyView.setVisibility(8);
                // The whole adapter is refreshed, not just the appended range.
                audioCategoryFragment2.adapter.notifyDataSetChanged();
            }
        }
    }
}
